/*
 * Pages through a list of pictures passed in as JSON, with download and share buttons and a banner
 * ad. initLayout parses the "pictures" and "position" extras, and initData loads the ad and
 * configures the Banner with each picture's URL. Page selections and banner clicks record the
 * picture in currentPicture, and the download button opens a PicturesDownloadDialog for it.
 * Autoplay starts in onStart and stops in onStop. onDestroy stops autoplay, releases the ad
 * manager and dismisses any open dialog.
 */
package com.bratetra.voice.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratetra.voice.R;
import com.bratetra.voice.adapter.BannerImageLoader;
import com.bratetra.voice.base.BaseActivity;
import com.bratetra.voice.ad.AdManager;
import com.bratetra.voice.dialog.PicturesDownloadDialog;
import com.bratetra.voice.entity.PicDetailEntity;
import com.bratetra.voice.json.JsonParser;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 美图轮播展示界面
 */

public class PicturesDetailActivity extends BaseActivity {

  @BindView(R.id.layout_back)
  RelativeLayout mBackLayout;
  @BindView(R.id.banner)
  Banner mImageBanner;
  @BindView(R.id.layout_ad)
  FrameLayout mAdLayout;
  @BindView(R.id.iv_download)
  ImageView mDownLoadImageView;
  @BindView(R.id.iv_share)
  ImageView mShareImageView;

  /**
   * Stays null until a page is selected or the banner is clicked; showDownloadDialog passes it on
   * as it stands.
   */
  private PicDetailEntity.PicDetailData currentPicture;
  private PicturesDownloadDialog downloadDialog;

  /**
   * Replaced in initLayout by the parsed list; initBanner returns early if that result is null.
   */
  private List<PicDetailEntity.PicDetailData> pictures = new ArrayList<>();

  /**
   * Index of the picture to open, read from the "position" extra, with 0 when the extra is absent.
   */
  private int position;

  private Handler handler = new Handler();

  //点击事件
  private View.OnClickListener backClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      finish();
    }
  };

  private OnBannerListener bannerListener = new OnBannerListener() {
    @Override
    public void OnBannerClick(int position) {
      // Only records the clicked picture and logs its URL; nothing else happens on a click.
      currentPicture = pictures.get(position);
      Log.e("XDD", "-------------url   " + currentPicture.getUrl());
    }
  };

  //页面透出监听
  private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
      Log.e("XDD", "-----------" + position);
      // Indexes pictures directly with the position the banner reports.
      currentPicture = pictures.get(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
  };

  //下载点击事件
  private View.OnClickListener downloadClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      showDownloadDialog();
    }
  };

  //分享点击事件
  private View.OnClickListener shareClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      startActivity(new Intent(PicturesDetailActivity.this, ShareActivity.class));
    }
  };

  @Override
  public void initLayout() {
    setContentView(R.layout.activity_pictures_detail);
    ButterKnife.bind(this);
    Intent intent = getIntent();
    // The "pictures" extra must be a JSON array of PicDetailData items for this parse to fill the
    // list.
    pictures = JsonParser.parseList(intent.getStringExtra("pictures"), PicDetailEntity.PicDetailData.class);
    position = intent.getIntExtra("position", 0);
  }

  @Override
  public void initData() {
    AdManager.getInstance(this).loadBanner("YOUR_PICTURES_DETAIL_BANNER_ID", mAdLayout, false);
    initBanner();
  }

  @Override
  public void initListener() {
    mDownLoadImageView.setOnClickListener(downloadClickListener);
    mShareImageView.setOnClickListener(shareClickListener);
    mBackLayout.setOnClickListener(backClickListener);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops autoplay, releases the ad manager, then dismisses the dialog so that no dialog stays
    // attached to a destroyed activity window.
    mImageBanner.stopAutoPlay();
    AdManager.getInstance(this).destroy();
    dismissDownloadDialog();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Autoplay runs only while the activity is visible: it starts here and stops in onStop.
    mImageBanner.startAutoPlay();
  }

  @Override
  protected void onStop() {
    super.onStop();
    mImageBanner.stopAutoPlay();
  }

  private void initBanner() {
    List<String> images = new ArrayList<>();
    // Returns before touching the banner, so with no list the banner is never configured or
    // started.
    if (pictures == null) {
      return;
    }
    for (int i = 0; i < pictures.size(); i++) {
      images.add(pictures.get(i).getUrl());
    }

    //设置banner样式
    mImageBanner.setBannerStyle(2);
    //设置图片加载器
    mImageBanner.setImageLoader(new BannerImageLoader());
    //设置图片集合
    mImageBanner.setImages(images);
    //设置banner动画效果
    mImageBanner.setBannerAnimation(Transformer.DepthPage);
    //设置自动轮播
    mImageBanner.isAutoPlay(false);
    //ViewPager是否可以滚动
    mImageBanner.setViewPagerIsScroll(true);
    //设置轮播时间
    mImageBanner.setDelayTime(5000);
    //设置页面监听
    mImageBanner.setOnPageChangeListener(pageChangeListener);
    //设置点击事件
    mImageBanner.setOnBannerListener(bannerListener);
    //设置指示器位置（当banner模式中有指示器时）
    mImageBanner.setIndicatorGravity(6);
    // Adds one to the received index before passing it on, so position 2 from the intent gives a
    // start index of 3.
    mImageBanner.setStartIndex(position + 1);
    //banner设置方法全部调用完毕时最后调用
    mImageBanner.start();
  }

  //显示下载美图对话框
  private void showDownloadDialog() {
    // Built on each download tap with the picture shown at that moment.
    downloadDialog = new PicturesDownloadDialog(PicturesDetailActivity.this, currentPicture);
    downloadDialog.show();
  }

  //隐藏下载美图对话框
  private void dismissDownloadDialog() {
    // Only the most recent dialog is tracked, and the null check covers screens where download was
    // never tapped.
    if (downloadDialog != null) {
      downloadDialog.dismiss();
    }
  }

}
