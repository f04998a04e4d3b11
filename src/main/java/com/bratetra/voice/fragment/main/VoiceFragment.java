/*
 * For one app handed in as an argument, scans the device's music, lists the songs and plays the
 * one tapped, with a bar for pause, resume and next. mCurrentIndex ties these together: list taps
 * and the next button set it, and the now-playing view and the save action read it. The adapter
 * and the player playlist are both built from the same scanned list. Saving stores the current
 * song's index and file URL on the app through AppManager.
 */
package com.bratetra.voice.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bratetra.voice.R;
import com.bratetra.voice.activity.ShareActivity;
import com.bratetra.voice.adapter.MusicListAdapter;
import com.bratetra.voice.base.BaseFragment;
import com.bratetra.voice.listener.OnItemClickListener;
import com.bratetra.voice.entity.AppEntity;
import com.bratetra.voice.entity.VoiceRecord;
import com.bratetra.voice.helper.AppManager;
import com.bratetra.voice.util.music.AlbumArt;
import com.bratetra.voice.util.music.MusicPlayer;
import com.bratetra.voice.util.music.MusicScanner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 为应用选择定制铃声
 */
public class VoiceFragment extends BaseFragment {

    @BindView(R.id.layout_back)
    RelativeLayout mBackLayout;

    @BindView(R.id.lv_music)
    ListView mMusicListView;

    @BindView(R.id.tv_music_name)
    TextView mMusicName;

    @BindView(R.id.iv_music_pic)
    CircleImageView mMusicPic;

    @BindView(R.id.layout_music_player)
    LinearLayout mPlayerLayout;

    @BindView(R.id.iv_play)
    ImageView mPlayImageView;

    @BindView(R.id.iv_next_play)
    ImageView mNextPlayImageView;

    private String mCurrentTitle;

    private String mCurrentCoverUrl;

    /**
     * Position of the current song in mMusicList and the player's playlist; starts at 0 and is
     * changed only by list taps and the next button.
     */
    private int mCurrentIndex;

    /**
     * Song count taken once at scan time and used to wrap the next button.
     */
    private int mMusicCount;

    private List<VoiceRecord> mMusicList;

    private AppEntity mAppEntity;

    private AppManager mDataManager;

    private List<AppEntity> mAppList;

    private MusicScanner mMusicScanner;

    private MusicPlayer mMusicPlayer;

    private MusicListAdapter mMusicAdapter;

    private View.OnClickListener mBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mMusicPlayer != null) {
                // Playback is stopped before leaving so the song does not keep playing after the
                // fragment is popped.
                mMusicPlayer.stop();
            }
            popBackStack();
        }
    };

    /**
     * 点击歌曲开始播放并显示播放栏
     */
    private AdapterView.OnItemClickListener mMusicItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tapped row's position is used directly as the song index, which holds because
            // the adapter and the player were both given mMusicList.
            mCurrentIndex = position;
            mMusicPlayer.playAt(mCurrentIndex);

            mMusicAdapter.setSelectedPosition(mCurrentIndex);
            mMusicAdapter.setActionsVisible(true);
            mMusicAdapter.notifyDataSetChanged();

            mPlayerLayout.setVisibility(View.VISIBLE);
            // The pause icon marks a song as playing; togglePlayback swaps it back to the play
            // icon when pausing.
            mPlayImageView.setImageResource(R.drawable.ic_pause);

            updateNowPlaying();
        }
    };

    /**
     * 播放/暂停切换
     */
    private View.OnClickListener mPlayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            togglePlayback();
        }
    };

    /**
     * 播放下一首
     */
    private View.OnClickListener mNextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index;
            mCurrentIndex++;

            // The index wraps to the first song after the last: with five songs, pressing next at
            // index 4 raises it to 5, which is not below the count, so index 0 plays.
            if (mCurrentIndex >= mMusicCount) {
                index = 0;
                mCurrentIndex = 0;
            } else {
                index = mCurrentIndex;
            }
            mMusicPlayer.playAt(index);
            mPlayImageView.setImageResource(R.drawable.ic_pause);
            updateNowPlaying();
            mMusicAdapter.setSelectedPosition(mCurrentIndex);
            mMusicAdapter.setActionsVisible(true);
            mMusicAdapter.notifyDataSetChanged();
        }
    };

    /**
     * 将当前歌曲设为该应用的定制铃声
     */
    private OnItemClickListener mSaveClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            setCustomRingtone();
        }
    };

    private OnItemClickListener mEmptyItemListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
        }
    };

    /**
     * 分享界面
     */
    private OnItemClickListener mShareClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            startActivity(new Intent(context, ShareActivity.class));
        }
    };

    public static VoiceFragment newInstance(AppEntity appEntity) {
        VoiceFragment fragment = new VoiceFragment();
        Bundle args = new Bundle();
        // The app travels as a Parcelable under "app_info", the key initView reads it back from.
        args.putParcelable("app_info", appEntity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 已保存的应用中是否有相同类名的应用
     */
    private boolean containsApp(AppEntity app) {
        // Apps are matched by class name only; saved entries with an empty class name are skipped,
        // while the app being checked must have a non-null class name.
        for (AppEntity entity : mAppList) {
            if (!TextUtils.isEmpty(entity.getClassName()) &&
                    app.getClassName().equals(entity.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private void setListeners() {
        mBackLayout.setOnClickListener(mBackClickListener);
        mMusicListView.setOnItemClickListener(mMusicItemClickListener);
        mPlayImageView.setOnClickListener(mPlayClickListener);
        mNextPlayImageView.setOnClickListener(mNextClickListener);

        mMusicAdapter.setListener(mSaveClickListener);
        mMusicAdapter.setMarkListener(mEmptyItemListener);
        mMusicAdapter.setShareListener(mShareClickListener);
    }

    /**
     * 扫描本地音乐，初始化歌曲列表和播放器
     */
    private void initPlayer() {
        mMusicScanner = new MusicScanner();
        mMusicList = mMusicScanner.scanMusic(context.getContentResolver());
        mMusicCount = mMusicList.size();

        mMusicAdapter = new MusicListAdapter(context, mMusicList);
        mMusicListView.setAdapter(mMusicAdapter);

        mMusicPlayer = new MusicPlayer(context);
        mMusicPlayer.setPlaylist(mMusicList);
    }

    // 定制APP铃声为当前歌曲
    private void setCustomRingtone() {
        // Reloads the saved apps before each save so the duplicate check sees the current stored
        // state.
        mAppList = mDataManager.getSavedApps();

        // An earlier saved entry for the same class is removed from both the list and the store
        // first, so the app is kept once, with only its newest song.
        if (containsApp(mAppEntity)) {
            mAppList.remove(mAppEntity);
            mDataManager.removeApp(mAppEntity);
            mAppEntity.setSortIndex(mCurrentIndex);
        }

        Toast.makeText(context,"已成功该定制铃声"+ "，"+"等待"+mAppEntity.getAppName()+"的消息通知", Toast.LENGTH_SHORT).show();

        // The sort index records the position of the chosen song in the scanned music list, the
        // play URL its file, which is stored with the app.
        mAppEntity.setSortIndex(mCurrentIndex);
        mAppEntity.setPlayUrl(mMusicList.get(mCurrentIndex).getUrl());
        mAppList.add(0, mAppEntity);
        mDataManager.saveApp(mAppEntity);
    }

    private void togglePlayback() {
        // Only a play state of 2 leads to pausing; every other state resumes with play(), and the
        // icon is set to the action the next tap takes.
        if(mMusicPlayer.getPlayState() == 2) {
            mPlayImageView.setImageResource(R.drawable.ic_play);
            mMusicPlayer.pause();
        }else {
            mMusicPlayer.play();
            mPlayImageView.setImageResource(R.drawable.ic_pause);
        }
    }

    private void updateNowPlaying() {
        if (mMusicList != null) {
            // Title and cover come from the song at mCurrentIndex; the cover is an album-art URI
            // built from the song id, and Glide shows the default music picture until it loads.
            mCurrentTitle = mMusicList.get(mCurrentIndex).getTitle();
            mCurrentCoverUrl = AlbumArt.getAlbumArtUriBySong(context, mMusicList.get(mCurrentIndex).getId()).toString();
            Glide.with(context).load(mCurrentCoverUrl)
                    .placeholder(R.drawable.ic_music_default_pic)
                    .dontAnimate()
                    .into(mMusicPic);
            mMusicName.setText(mCurrentTitle);
        }
    }

    @Override
    protected void initView() {
        // The arguments must hold an app under "app_info", as newInstance puts it.
        mAppEntity = getArguments().getParcelable("app_info");
        mDataManager = AppManager.getInstance();
        // initPlayer creates the adapter that setListeners in initData uses, so this must run
        // first.
        initPlayer();
    }

    @Override
    protected void initData() {
        setListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voice;
    }

    @Override
    public boolean onBackPressed() {
        mMusicPlayer.stop();
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMusicPlayer != null) {
            mMusicPlayer.stop();
            mMusicPlayer.release();
        }
        Log.e("XDD", "onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("XDD", "onPause");
        if (mMusicPlayer != null) {
            // Pausing here keeps music from playing while the fragment is not in the foreground.
            mMusicPlayer.pause();
        }
    }
}
