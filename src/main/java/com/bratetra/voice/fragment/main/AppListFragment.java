/*
 * Lists installed apps in name order and lets the user narrow them with a search box or jump with
 * a letter index bar; tapping an app opens a VoiceFragment for it on top. initView builds the
 * adapter from the full sorted list, and initData attaches listeners that use that adapter, so
 * initView must run first. Each search replaces the adapter's list with a freshly filtered and
 * sorted one, while mAppList keeps every installed app.
 */
package com.bratetra.voice.fragment.main;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bratetra.voice.R;
import com.bratetra.voice.adapter.AppListAdapter;
import com.bratetra.voice.base.BaseFragment;
import com.bratetra.voice.listener.OnItemClickListener;
import com.bratetra.voice.entity.AppEntity;
import com.bratetra.voice.helper.AppManager;
import com.bratetra.voice.util.AppEntityComparator;
import com.bratetra.voice.util.PinyinUtils;
import com.bratetra.voice.view.QuickIndexBar;
import com.bratetra.voice.view.SearchEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppListFragment extends BaseFragment {

    @BindView(R.id.lv_app_list)
    ListView mListView;

    @BindView(R.id.et_search)
    SearchEditText mSearchEditText;

    @BindView(R.id.bar_search)
    QuickIndexBar mQuickIndexBar;

    @BindView(R.id.layout_back)
    RelativeLayout mBackLayout;

    private AppListAdapter mAdapter;
    /**
     * Unfiltered source for every search; filtering never removes entries from it.
     */
    private List<AppEntity> mAppList = new ArrayList<>();
    private AppEntityComparator mNameComparator;

    private View.OnClickListener mBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popBackStack();
        }
    };

    private TextWatcher mSearchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            filterApps(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private OnItemClickListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The position refers to the adapter's current, possibly filtered, list, so the app is
            // read from the adapter rather than from mAppList.
            addFragment(VoiceFragment.newInstance((AppEntity) mAdapter.getItem(position)));
        }
    };

    private QuickIndexBar.OnTouchingLetterChangedListener mLetterChangedListener = new QuickIndexBar.OnTouchingLetterChangedListener() {
        @Override
        public void onLetterChanged(String letter) {
            int position = mAdapter.getPositionForSection(letter.charAt(0));
            // A result of -1 means no app falls under the touched letter, and the list is left
            // where it is.
            if (position != -1) {
                mListView.setSelection(position);
            }
        }
    };

    private void filterApps(String query) {
        List<AppEntity> appList = new ArrayList<>();
        if (TextUtils.isEmpty(query)) {
            // An empty query, such as after clearing the box, restores the full list; the adapter
            // then gets mAppList itself rather than a copy.
            appList = mAppList;
        } else {
            appList.clear();
            for (AppEntity appEntity : mAppList) {
                String appName = appEntity.getAppName();
                // An app matches if its name contains the query as typed, or its pinyin initials
                // start with the query in their returned, lower or upper case form. The query
                // itself is never case-folded, so with initials "WX" the query "wx" matches but
                // "Wx" does not.
                if ((appName.indexOf(query) != -1)
                        || PinyinUtils.toPinyinInitials(appName).startsWith(query)
                        ||
                        PinyinUtils
                                .toPinyinInitials(appName)
                                .toLowerCase()
                                .startsWith(query)
                        ||
                        PinyinUtils
                                .toPinyinInitials(appName)
                                .toUpperCase()
                                .startsWith(query)) {
                    appList.add(appEntity);
                }
            }
        }
        // On an empty query this sorts mAppList in place, which is already in order.
        Collections.sort(appList, mNameComparator);
        mAdapter.setAppList(appList);
    }

    public static AppListFragment newInstance() {
        return new AppListFragment();
    }

    private void initAppList() {
        mNameComparator = new AppEntityComparator();
        mAppList = AppManager.getInstance().getInstalledApps();
        Collections.sort(mAppList, mNameComparator);
        mAdapter = new AppListAdapter(mAppList, context);
        mListView.setAdapter(mAdapter);
    }

    private void setListeners() {
        mQuickIndexBar.setOnTouchingLetterChangedListener(mLetterChangedListener);
        mSearchEditText.addTextChangedListener(mSearchTextWatcher);
        mAdapter.setItemActionListener(mItemClickListener);
        mBackLayout.setOnClickListener(mBackClickListener);
    }

    @Override
    protected void initView() {
        initAppList();
    }

    @Override
    protected void initData() {
        setListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_app_list;
    }
}
