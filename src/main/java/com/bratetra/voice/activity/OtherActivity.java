/*
 * Shows a grid of four function tiles and opens another screen when one of the first three is
 * tapped. loadFunctions builds the tile list and hands it to FunctionListAdapter; the click
 * handler depends on the order of that list. The back button closes the screen.
 */
package com.bratetra.voice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratetra.voice.R;
import com.bratetra.voice.adapter.FunctionListAdapter;
import com.bratetra.voice.base.BaseActivity;
import com.bratetra.voice.entity.ImageSize;

import java.util.ArrayList;
import java.util.List;

/**
 * 其他功能界面
 */

public class OtherActivity extends BaseActivity {

  @BindView(R.id.layout_back)
  RelativeLayout mBackLayout;
  @BindView(R.id.gv_other_function)
  GridView mOtherGridView;

  private FunctionListAdapter adapter;

  /**
   * Each ImageSize pairs a string resource with a drawable, and the order of this list sets the
   * grid positions.
   */
  private List<ImageSize> funList = new ArrayList<>();

  //点击事件
  private View.OnClickListener backClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      finish();
    }
  };

  //列表项点击事件
  private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // Positions 0, 1 and 2 open LingShengActivity, LocalMusicActivity and PicturesActivity,
      // matching the first three tiles added in loadFunctions. A tap on position 3, the last tile,
      // starts nothing. Reordering funList needs the same change here.
      if (position == 0) {
        startActivity(new Intent(OtherActivity.this, LingShengActivity.class));
      } else if (position == 1) {
        startActivity(new Intent(OtherActivity.this, LocalMusicActivity.class));
      } else if (position == 2) {
        startActivity(new Intent(OtherActivity.this, PicturesActivity.class));
      }
    }
  };


  @Override
  public void initLayout() {
    setContentView(R.layout.activity_other);
    ButterKnife.bind(this);
  }

  @Override
  public void initData() {
    loadFunctions();
  }

  @Override
  public void initListener() {
    mBackLayout.setOnClickListener(backClickListener);
    mOtherGridView.setOnItemClickListener(itemClickListener);
  }

  /**
   * 其他功能加载
   */
  private void loadFunctions() {
    funList.add(new ImageSize(R.string.other_charge_music, R.drawable.other_charge_music));
    funList.add(new ImageSize(R.string.other_local_music, R.drawable.other_local_music));
    funList.add(new ImageSize(R.string.other_pictures, R.drawable.other_pictures));
    funList.add(new ImageSize(R.string.other_wenhao, R.drawable.other_wenhao));
    adapter = new FunctionListAdapter(funList, this);
    // The adapter receives funList after all four tiles are added, so the grid shows every tile
    // from its first layout.
    mOtherGridView.setAdapter(adapter);
  }

}
