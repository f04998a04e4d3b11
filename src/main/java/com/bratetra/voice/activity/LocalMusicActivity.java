/*
 * Lists the audio files found on the device in a vertical list and plays the one that is tapped.
 * After the layout is bound, the permission listener's a callback loads songs through
 * LocalSongLoader, copies each into a VoiceEntity for VoiceAdapter and loads a banner ad. Its b
 * callback instead shows a toast and closes the screen. A tap on an item hands that entry to the
 * VoicePlayer. The player is paused in onPause and released, along with the ad manager, in
 * onDestroy.
 */
package com.bratetra.voice.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratetra.voice.R;
import com.bratetra.voice.adapter.VoiceAdapter;
import com.bratetra.voice.base.BaseActivity;
import com.bratetra.voice.ad.AdManager;
import com.bratetra.voice.listener.OnItemClickListener;
import com.bratetra.voice.media.LocalSongLoader;
import com.bratetra.voice.entity.SongEntity;
import com.bratetra.voice.entity.VoiceEntity;
import com.bratetra.voice.player.VoicePlayer;
import com.bratetra.voice.view.MoveRecyclerView;
import com.vise.xsnow.permission.c;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地音乐界面
 */

public class LocalMusicActivity extends BaseActivity implements VoicePlayer.MusicPresenterCallback {

  @BindView(R.id.layout_net_error)
  LinearLayout mNetErrorLayout;
  @BindView(R.id.layout_back)
  RelativeLayout mBackLayout;
  @BindView(R.id.rv_voice)
  MoveRecyclerView mVoiceRecyclerView;
  @BindView(R.id.tv_title)
  TextView mTitleTextView;
  @BindView(R.id.layout_foot_parent)
  LinearLayout mFootParentLayout;
  @BindView(R.id.layout_ad)
  FrameLayout mAdLayout;

  private VoiceAdapter voiceAdapter;
  /**
   * Only ever appended to, so each call to loadLocalSongs adds to what is already here. Adapter
   * positions index into this list, so it must stay in the order given to setEntities.
   */
  private List<VoiceEntity> voices = new ArrayList<>();

  private VoicePlayer presenter;

  /**
   * Stays null until loadLocalSongs runs, and stays null if the loader returned null.
   */
  private List<SongEntity> songs;

  /**
   * The a callback is the only caller of loadLocalSongs, so the list and the banner ad appear only
   * after it runs.
   */
  private com.vise.xsnow.permission.a_2 permissionListener = new com.vise.xsnow.permission.a_2() {
    @Override
    public void a(String permission) {
      loadLocalSongs();
      AdManager.getInstance(LocalMusicActivity.this).loadBanner("YOUR_LOCAL_MUSIC_BANNER_ID", mAdLayout, true);
    }

    @Override
    public void b(String permission) {
      Toast.makeText(LocalMusicActivity.this, "读取本地音乐需要选择此权限!", Toast.LENGTH_SHORT).show();
      finish();
    }

    @Override
    public void c(String permission) {

    }
  };

  //点击事件
  private View.OnClickListener backClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      finish();
    }
  };

  private void loadLocalSongs() {
    songs = LocalSongLoader.load(getContentResolver());
    // A null result shows the error layout and skips all adapter setup, so no rows and no item
    // listeners exist. An empty, non-null list still shows the footer and sets up an adapter with
    // no rows.
    if (songs == null) {
      mNetErrorLayout.setVisibility(View.VISIBLE);
    } else {
      for (SongEntity song : songs) {
        VoiceEntity voice = new VoiceEntity();
        voice.setArtist(song.getArtist());
        voice.setPlayCount("0");
        // Integer division of the duration by 60, turned into a string: a duration of 245 yields
        // "4".
        voice.setPlayTime("" + song.getDuration() / 60L);
        voice.setVoiceName(song.getTitle());
        voice.setVoiceUrl(song.getUrl());
        voices.add(voice);
      }
      mFootParentLayout.setVisibility(View.VISIBLE);
      voiceAdapter = new VoiceAdapter(this);
      // Overriding canScrollVertically to return false stops the RecyclerView from scrolling
      // vertically by itself.
      LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayout.VERTICAL, false) {
        @Override
        public boolean canScrollVertically() {
          return false;
        }
      };
      voiceAdapter.setEntities(voices);
      mVoiceRecyclerView.setLayoutManager(manager);
      mVoiceRecyclerView.setAdapter(voiceAdapter);
      voiceAdapter.setItemClickListener(itemClickListener);
      voiceAdapter.setShareClickListener(shareClickListener);
      voiceAdapter.setMarkClickListener(ignoreClickListener);
      voiceAdapter.setSettingClickListener(appClickListener);
    }
  }

  private OnItemClickListener itemClickListener = new OnItemClickListener() {
    @Override
    public void onItemClick(View view, int position) {
      Log.e("XDD", "-------position-----  " + position);
      // Marks the row as playing before playback starts, then takes the entity from voices at the
      // same position the adapter reported.
      voiceAdapter.setPlayingPosition(position);
      presenter.play(voices.get(position));
    }

  };

  private OnItemClickListener shareClickListener = new OnItemClickListener() {
    @Override
    public void onItemClick(View view, int position) {
      startActivity(new Intent(LocalMusicActivity.this, ShareActivity.class));
    }
  };

  private OnItemClickListener ignoreClickListener = new OnItemClickListener() {
    @Override
    public void onItemClick(View view, int position) {
    }
  };

  private OnItemClickListener appClickListener = new OnItemClickListener() {
    @Override
    public void onItemClick(View view, int position) {
      Intent intent = new Intent(LocalMusicActivity.this, AppListActivity.class);
      // Passes the whole VoiceEntity as the "voice" extra, which needs the entity to be
      // Serializable or Parcelable for this putExtra overload.
      intent.putExtra("voice", voices.get(position));
      startActivity(intent);
    }
  };


  @Override
  public void initLayout() {
    setContentView(R.layout.activity_local_music);
    ButterKnife.bind(this);
    //申请读取SD卡权限
    c.a().a(LocalMusicActivity.this, null, Manifest.permission.READ_EXTERNAL_STORAGE);
    //申请写入SD卡权限
    c.a().a(LocalMusicActivity.this, permissionListener, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // The player is created with this activity as its MusicPresenterCallback. The item listener,
    // onPause and onDestroy all call it.
    presenter = new VoicePlayer(this);
  }

  @Override
  public void initData() {

  }

  @Override
  public void initListener() {
    mBackLayout.setOnClickListener(backClickListener);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.release();
    AdManager.getInstance(this).destroy();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Pausing here stops playback whenever the screen leaves the foreground.
    presenter.pause();
  }

  @Override
  public void onPlayerStart() {
  }

  @Override
  public void onPlayerStop() {
  }

}
