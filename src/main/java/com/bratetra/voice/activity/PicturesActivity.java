/*
 * Shows one pager page per picture category, with a tab strip that tints the selected title.
 * initPictureTabs reads the category names from CategoryManager, builds a PicturesTitleFragment
 * page for each and links the ViewPager to the SmartTabLayout. The page listener then recolors the
 * tabs on every selection.
 */
package com.bratetra.voice.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratetra.voice.R;
import com.bratetra.voice.manager.CategoryManager;
import com.bratetra.voice.base.BaseActivity;
import com.bratetra.voice.fragment.PicturesTitleFragment;
import com.bratetra.voice.util.pager.FragmentPagerItemAdapter;
import com.bratetra.voice.util.pager.FragmentPagerItems;
import com.bratetra.voice.util.pager.PagerArguments;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 美图界面
 */

public class PicturesActivity extends BaseActivity {

  @BindView(R.id.layout_back)
  RelativeLayout mBackLayout;
  @BindView(R.id.layout_smart_tab)
  SmartTabLayout mSmartTabLayout;
  @BindView(R.id.viewPager)
  ViewPager mViewPager;

  private List<String> titles = new ArrayList<>();
  /**
   * Scratch reference that updateTabColors reuses for each tab in turn.
   */
  private TextView tabTextView;

  //点击事件
  private View.OnClickListener backClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      finish();
    }
  };

  //页面监听
  private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
      updateTabColors(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
  };


  @Override
  public void initLayout() {
    setContentView(R.layout.activity_pictures);
    ButterKnife.bind(this);
  }

  @Override
  public void initData() {
    initPictureTabs();
  }

  @Override
  public void initListener() {
    mBackLayout.setOnClickListener(backClickListener);
    mSmartTabLayout.setOnPageChangeListener(pageChangeListener);
  }

  //修改标题字体颜色
  private void updateTabColors(int selectPos) {
    // Walks every tab by index, tinting the selected one with color_main and the rest white. With
    // three titles and selectPos 1, tab 1 gets color_main while tabs 0 and 2 turn white. Each tab
    // view is cast to TextView, and Context.getColor(int) needs API level 23.
    for (int i = 0; i < titles.size(); i++) {
      tabTextView = (TextView) mSmartTabLayout.getTabAt(i);
      if (i == selectPos) {
        tabTextView.setTextColor(getColor(R.color.color_main));
      } else {
        tabTextView.setTextColor(getColor(R.color.white));
      }
    }
  }

  //加载美图标题
  private void initPictureTabs() {
    titles = CategoryManager.getInstance().getCategories();
    // With no categories, nothing is attached to the pager and the tab strip stays empty.
    if (titles == null) {
      return;
    }
    FragmentPagerItems pages = new FragmentPagerItems(this);
    for (String title : titles) {
      // Each page carries its title as an argument and is built as a PicturesTitleFragment.
      pages.add(PagerArguments.of(title, PicturesTitleFragment.class));
    }

    FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);

    mViewPager.setAdapter(adapter);
    mViewPager.setCurrentItem(0);
    mSmartTabLayout.setViewPager(mViewPager);
    // The first tab is tinted here directly, because the listener only recolors when a page is
    // selected.
    updateTabColors(0);
  }

}
