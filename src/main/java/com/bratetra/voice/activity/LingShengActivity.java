/*
 * Fetches category.json through ViseHttp behind a loading dialog and hands the list to a
 * CategoryAdapter shown in a non-scrolling recycler. The categories field is shared by every click
 * listener, which index it by the category and voice positions the adapter reports, so a
 * successful load replaces it as a whole. Tapping a voice marks it selected and plays it through
 * VoicePlayer; its download action opens AppListActivity with that voice, share opens
 * ShareActivity, and the search bar opens SearchVoiceActivity. Playback is paused in onPause and
 * the player released in onDestroy.
 */
package com.bratetra.voice.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratetra.voice.R;
import com.bratetra.voice.adapter.CategoryAdapter;
import com.bratetra.voice.base.BaseActivity;
import com.bratetra.voice.entity.CategoryEntity;
import com.bratetra.voice.listener.OnItemClickListener;
import com.bratetra.voice.listener.OnVoiceItemClickListener;
import com.bratetra.voice.player.VoicePlayer;
import com.bratetra.voice.view.MoveRecyclerView;
import com.bratetra.voice.widget.dialog.LoadingDialog;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The ringtone library's front screen: lists the server's categories (category.json), each with a
 * few voices. A category opens VoiceDetailActivity; a voice is played in place.
 */
public class LingShengActivity extends BaseActivity implements VoicePlayer.MusicPresenterCallback {
    @BindView(R.id.layout_net_error)
    LinearLayout mNetErrorLayout;
    @BindView(R.id.rv_voice)
    MoveRecyclerView mVoiceRecyclerView;
    @BindView(R.id.iv_back)
    ImageView mBackImageView;
    @BindView(R.id.tv_voice_name)
    TextView mVoiceNameTextView;
    @BindView(R.id.layout_voice_player)
    LinearLayout mPlayerLayout;
    @BindView(R.id.layout_search)
    LinearLayout mSearchLayout;
    @BindView(R.id.iv_play)
    ImageView mPlayImageView;
    @BindView(R.id.iv_next_play)
    ImageView mNextPlayImageView;
    @BindView(R.id.layout_foot_parent)
    LinearLayout mFootParentLayout;

    private CategoryAdapter adapter;
    /**
     * Empty until the load succeeds, then the server's list itself; every listener indexes into
     * it.
     */
    private List<CategoryEntity> categories = new ArrayList<>();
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
            startActivity(new Intent(LingShengActivity.this, SearchVoiceActivity.class));
        }
    };

    private OnItemClickListener categoryClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            Intent intent = new Intent(LingShengActivity.this, VoiceDetailActivity.class);
            intent.putExtra("category", categories.get(position));
            startActivity(intent);
        }
    };

    private OnVoiceItemClickListener voiceClickListener = new OnVoiceItemClickListener() {
        @Override
        public void onVoiceItemClick(View v, int voicePosition, int categoryPosition) {
            // The adapter is told which voice is selected, by category and voice position, and
            // that same voice is then played.
            adapter.setSelection(categoryPosition, voicePosition);
            presenter.play(categories.get(categoryPosition).getVoice().get(voicePosition));
        }
    };

    private OnVoiceItemClickListener shareClickListener = new OnVoiceItemClickListener() {
        @Override
        public void onVoiceItemClick(View v, int voicePosition, int categoryPosition) {
            // Both positions are ignored; the share screen opens with no extras.
            startActivity(new Intent(LingShengActivity.this, ShareActivity.class));
        }
    };

    private OnVoiceItemClickListener appListClickListener = new OnVoiceItemClickListener() {
        @Override
        public void onVoiceItemClick(View v, int voicePosition, int categoryPosition) {
            Intent intent = new Intent(LingShengActivity.this, AppListActivity.class);
            // The voice goes as the "voice" extra, which AppListActivity reads in its initLayout.
            intent.putExtra("voice", categories.get(categoryPosition).getVoice().get(voicePosition));
            startActivity(intent);
        }
    };

    private void loadCategories() {
        // The dialog is dismissed in both callbacks, so either outcome closes it.
        LoadingDialog.show(this);
        ViseHttp.a("category.json").a("category").a(new ACallback<List<CategoryEntity>>() {
            @Override
            public void onSuccess(List<CategoryEntity> response) {
                LoadingDialog.dismiss();
                // Success hides the error layout and shows the footer; onFail does the reverse and
                // leaves the adapter's list as it was.
                mNetErrorLayout.setVisibility(View.GONE);
                mFootParentLayout.setVisibility(View.VISIBLE);
                // The field and the adapter now hold the same list, so positions from adapter
                // clicks index categories directly.
                categories = response;
                adapter.setCategories(categories);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                LoadingDialog.dismiss();
                mNetErrorLayout.setVisibility(View.VISIBLE);
                mFootParentLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_lingsheng);
        ButterKnife.bind(this);
        // Created before any listener can reach it; this activity is its MusicPresenterCallback.
        presenter = new VoicePlayer(this);
        // The load starts here in initLayout; the adapter its success callback fills is made in
        // initData, which BaseActivity runs next.
        loadCategories();
    }

    @Override
    public void initData() {
        adapter = new CategoryAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // Returning false stops the recycler from scrolling vertically on its own.
                return false;
            }
        };
        mVoiceRecyclerView.setLayoutManager(layoutManager);
        mVoiceRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        mBackImageView.setOnClickListener(backClickListener);
        mSearchLayout.setOnClickListener(searchClickListener);
        // Four adapter listeners: a category row, a voice, and each voice's share and download
        // actions.
        adapter.setOnItemClickListener(categoryClickListener);
        adapter.setOnVoiceItemClickListener(voiceClickListener);
        adapter.setOnVoiceShareListener(shareClickListener);
        adapter.setOnVoiceDownloadListener(appListClickListener);
    }

    /**
     * Playback start and stop need no change on this screen.
     */
    @Override
    public void onPlayerStart() {
    }

    @Override
    public void onPlayerStop() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released here and only paused in onPause, so it survives the screen going
        // to the background.
        presenter.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }
}
