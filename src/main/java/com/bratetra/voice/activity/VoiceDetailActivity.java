/*
 * Shows the voices of one category in a non-scrolling list, plays a voice when its row is tapped
 * and opens the share, app-list, search or previous screen from the other controls. The category
 * comes from the launching intent, and its id picks the file fetched by loadVoiceDetail. A
 * successful fetch replaces voices and hands the same list to the adapter, so every row position
 * the adapter reports indexes straight into voices. The adapter must exist before the fetch
 * returns and before initListener runs, because both use it. The player is paused when the screen
 * pauses and released when it is destroyed.
 */
package com.bratetra.voice.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratetra.voice.R;
import com.bratetra.voice.ad.AdManager;
import com.bratetra.voice.adapter.VoiceAdapter;
import com.bratetra.voice.base.BaseActivity;
import com.bratetra.voice.entity.CategoryEntity;
import com.bratetra.voice.entity.VoiceDetailEntity;
import com.bratetra.voice.entity.VoiceEntity;
import com.bratetra.voice.listener.OnItemClickListener;
import com.bratetra.voice.player.VoicePlayer;
import com.bratetra.voice.view.MoveRecyclerView;
import com.bratetra.voice.widget.dialog.LoadingDialog;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

import java.util.ArrayList;
import java.util.List;

public class VoiceDetailActivity extends BaseActivity implements VoicePlayer.MusicPresenterCallback {
    @BindView(R.id.layout_net_error)
    LinearLayout mNetErrorLayout;
    @BindView(R.id.layout_back)
    RelativeLayout mBackLayout;
    @BindView(R.id.rv_voice)
    MoveRecyclerView mVoiceRecyclerView;
    @BindView(R.id.tv_title)
    TextView mCategoryName;
    @BindView(R.id.tv_voice_name)
    TextView mVoiceName;
    @BindView(R.id.layout_voice_player)
    LinearLayout mPlayerLayout;
    @BindView(R.id.iv_play)
    ImageView mPlayImageView;
    @BindView(R.id.iv_next_play)
    ImageView mNextPlayImageView;
    @BindView(R.id.layout_search)
    LinearLayout mSearchLayout;
    @BindView(R.id.layout_foot_parent)
    LinearLayout mFootParentLayout;
    @BindView(R.id.layout_ad)
    FrameLayout mAdLayout;


    /**
     * Used when the intent carries no category, so the fetch still has a file to ask for.
     */
    private int categoryId = 1;
    private CategoryEntity category;
    private VoiceAdapter adapter;
    private List<VoiceEntity> voices = new ArrayList<>();
    private VoiceEntity selectedVoice;

    /**
     * Created in initLayout and used by row clicks, onPause and onDestroy.
     */
    private VoicePlayer presenter;

    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(VoiceDetailActivity.this, SearchVoiceActivity.class));
        }
    };

    /**
     * Marks the row as playing in the adapter before playback starts, and remembers the chosen
     * voice in selectedVoice.
     */
    private OnItemClickListener voiceClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            Log.e("XDD", "-------position-----  " + position);
            adapter.setPlayingPosition(position);
            selectedVoice = voices.get(position);
            presenter.play(selectedVoice);
        }
    };

    private OnItemClickListener shareClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            startActivity(new Intent(VoiceDetailActivity.this, ShareActivity.class));
        }
    };

    private OnItemClickListener emptyClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
        }
    };
    /**
     * Sends the tapped voice to the app list screen as the "voice" extra, taken from voices at the
     * row's position.
     */
    private OnItemClickListener appListClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            Intent intent = new Intent(VoiceDetailActivity.this, AppListActivity.class);
            intent.putExtra("voice", voices.get(position));
            startActivity(intent);
        }
    };


    /**
     * The loading dialog is dismissed in both callbacks, and each callback shows either the error
     * layout or the footer and never both. The requested name is built from categoryId, so a
     * category with id 3 asks for "3.json".
     */
    private void loadVoiceDetail() {
        LoadingDialog.show(this);
        ViseHttp
                .a(categoryId + ".json")
                .a("voice_detail")
                .a(new ACallback<VoiceDetailEntity>() {
            @Override
            public void onFail(int errCode, String errMsg) {
                Log.e("XDD", "onFail  ");
                LoadingDialog.dismiss();
                mNetErrorLayout.setVisibility(View.VISIBLE);
                mFootParentLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(VoiceDetailEntity response) {
                Log.e("XDD", "onSuccess    " + response.toString());
                LoadingDialog.dismiss();
                mNetErrorLayout.setVisibility(View.GONE);
                mFootParentLayout.setVisibility(View.VISIBLE);

                // The list reference is replaced rather than copied into, so later clicks read the
                // same entries the adapter shows.
                voices = response.getVoice();
                adapter.setEntities(voices);
            }
        });

    }

    /**
     * The layout manager refuses vertical scrolling, so the list itself never scrolls.
     */
    private void initRecyclerView() {
        adapter = new VoiceAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mVoiceRecyclerView.setLayoutManager(layoutManager);
        mVoiceRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_voice_detail);
        ButterKnife.bind(this);

        // Without a "category" extra the title stays unset and categoryId keeps its default of 1.
        category = getIntent().getParcelableExtra("category");
        if (category != null) {
            categoryId = category.getId();
            mCategoryName.setText(category.getVoiceType());
        }
        presenter = new VoicePlayer(this);
        // The reply is handled in callbacks that use adapter, so initRecyclerView must have
        // created it by the time a response arrives.
        loadVoiceDetail();
    }

    @Override
    public void initData() {
        AdManager.getInstance(this).loadBanner("YOUR_AD_POS_ID", mAdLayout, true);
        initRecyclerView();
    }

    /**
     * Needs adapter, so initData must run before this method.
     */
    @Override
    public void initListener() {
        mBackLayout.setOnClickListener(backClickListener);
        mSearchLayout.setOnClickListener(searchClickListener);
        adapter.setItemClickListener(voiceClickListener);
        adapter.setShareClickListener(shareClickListener);
        adapter.setMarkClickListener(emptyClickListener);
        adapter.setSettingClickListener(appListClickListener);
    }

    @Override
    public void onPlayerStart() {
    }

    @Override
    public void onPlayerStop() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
        AdManager.getInstance(this).destroy();
    }

    /**
     * Pauses playback so audio stops when the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }
}
