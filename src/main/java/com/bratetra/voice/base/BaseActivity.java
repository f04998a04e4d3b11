package com.bratetra.voice.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

/**
 * Builds each screen in three steps, initLayout, initData and initListener, and holds its
 * fragments by class name.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        initData();
        initListener();
    }

    public abstract void initLayout();

    public abstract void initData();

    public void initListener() {
    }

    @SuppressWarnings("unchecked")
    public <T extends Fragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    public void addFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commit();
    }

    /**
     * The fragment on top may consume the back key before the activity pops its back stack.
     */
    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (!fragments.isEmpty()) {
            Fragment top = fragments.get(fragments.size() - 1);
            if (top instanceof BaseFragment && ((BaseFragment) top).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
