/*
 * Lets the user pick an installed app for the voice passed as the "voice" extra, which
 * LingShengActivity sends. BaseActivity runs initLayout, initData and initListener in that order,
 * so the voice is read and the sorted app list is in the adapter before the tap listener is
 * attached. A tap on an item's custom action builds a new AppEntity from the picked app and the
 * voice, saves it through MusicAppDBHelper, confirms with a toast and finishes.
 */
package com.bratetra.voice.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.bratetra.voice.R;
import com.bratetra.voice.adapter.AppListAdapter;
import com.bratetra.voice.base.BaseActivity;
import com.bratetra.voice.entity.AppEntity;
import com.bratetra.voice.entity.VoiceEntity;
import com.bratetra.voice.helper.AppManager;
import com.bratetra.voice.listener.OnItemClickListener;
import com.bratetra.voice.util.AppEntityComparator;
import com.bratetra.voice.util.db.MusicAppDBHelper;

import java.util.Collections;
import java.util.List;

/**
 * Picks the installed app that the voice of the "voice" extra becomes the ringtone of: "定制"
 * stores the app with the voice and closes the screen.
 */
public class AppListActivity extends BaseActivity {
    private ListView mListView;
    /**
     * Read from the "voice" extra; the custom action uses its name and URL, so the extra must be
     * present.
     */
    private VoiceEntity voice;
    private List<AppEntity> apps;
    private AppListAdapter adapter;

    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private OnItemClickListener customClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            AppEntity app = apps.get(position);
            // The record takes the app's display name, the app's className stored into
            // packageName, and the voice's name and URL as the song to play.
            AppEntity record = new AppEntity();
            record.setName(app.getAppName());
            record.setPlayMusicName(voice.getVoiceName());
            record.setPackageName(app.getClassName());
            record.setPlayUrl(voice.getVoiceUrl());
            MusicAppDBHelper.getInstance(AppListActivity.this).insertApp(record);
            Toast.makeText(AppListActivity.this, "已为" + app.getAppName() + "定制铃声" + voice.getVoiceName(), Toast.LENGTH_SHORT).show();
            finish();
        }
    };

    @Override
    public void initLayout() {
        setContentView(R.layout.fragment_app_list);
        mListView = findViewById(R.id.lv_app_list);
        // This picker has no search and no letter index.
        findViewById(R.id.et_search).setVisibility(View.GONE);
        findViewById(R.id.bar_search).setVisibility(View.GONE);
        voice = getIntent().getParcelableExtra("voice");
    }

    @Override
    public void initData() {
        // Sorted in place, so the positions the adapter reports index this same sorted list.
        apps = AppManager.getInstance().getInstalledApps();
        Collections.sort(apps, new AppEntityComparator());
        adapter = new AppListAdapter(apps, this);
        mListView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        findViewById(R.id.layout_back).setOnClickListener(backClickListener);
        adapter.setItemActionListener(customClickListener);
    }
}
