package com.bratetra.voice.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetra.voice.R;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId(), binds its views, then runs initView and initData. New fragments are
 * shown in MainActivity's container with a back-stack entry.
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public void addFragment(Fragment fragment) {
        getFragmentManager().beginTransaction()
                .add(R.id.layout_activity_main, fragment, fragment.getClass().getName())
                .addToBackStack(fragment.getClass().getName())
                .commit();
    }

    public void popBackStack() {
        getFragmentManager().popBackStack();
    }

    /**
     * Whether this fragment consumed the back key; the activity handles it otherwise.
     */
    public boolean onBackPressed() {
        return false;
    }
}
