/*
 * Shows a search screen with two vertical lists of voices: a hot list filled by one request, and a
 * result list filtered from a second, larger set filled by another request. initLayout binds the
 * views and starts both requests, initData builds the ad banner and both adapters, and
 * initListener wires the search box, the search button and four row actions per adapter. Typing or
 * tapping search runs filterVoices, which refills searchResults and switches which list is
 * visible. Row taps index hotVoices or searchResults by position and hand the chosen entity to one
 * shared VoicePlayer, which is paused in onPause and released in onDestroy.
 */
package com.bratetra.voice.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratetra.voice.R;
import com.bratetra.voice.ad.AdManager;
import com.bratetra.voice.adapter.VoiceAdapter;
import com.bratetra.voice.base.BaseActivity;
import com.bratetra.voice.entity.VoiceDetailEntity;
import com.bratetra.voice.entity.VoiceEntity;
import com.bratetra.voice.listener.OnItemClickListener;
import com.bratetra.voice.player.VoicePlayer;
import com.bratetra.voice.view.MoveRecyclerView;
import com.bratetra.voice.view.SearchEditText;
import com.bratetra.voice.widget.dialog.LoadingDialog;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

import java.util.ArrayList;
import java.util.List;

public class SearchVoiceActivity extends BaseActivity implements VoicePlayer.MusicPresenterCallback {

    @BindView(R.id.tv_search_hint)
    TextView mSearchHintTextView;
    @BindView(R.id.et_search)
    SearchEditText mSearchEditText;
    @BindView(R.id.tv_search)
    TextView mSearchBtnTextView;
    @BindView(R.id.iv_back)
    ImageView mBackImageView;
    @BindView(R.id.rv_hot_voice)
    MoveRecyclerView mHotVoiceRecyclerView;
    @BindView(R.id.rv_voice_search)
    MoveRecyclerView mSearchRecyclerView;
    @BindView(R.id.tv_voice_name)
    TextView mVoiceNameTextView;
    @BindView(R.id.layout_voice_player)
    LinearLayout mPlayerLayout;
    @BindView(R.id.iv_play)
    ImageView mPlayImageView;
    @BindView(R.id.iv_next_play)
    ImageView mNextPlayImageView;
    @BindView(R.id.layout_foot_parent)
    LinearLayout mFootParentLayout;
    @BindView(R.id.layout_ad)
    FrameLayout mAdLayout;

    @BindView(R.id.layout_net_error)
    LinearLayout mNetErrorLayout;

    /**
     * Created in initLayout. Every row tap on either list plays through this one instance, and the
     * lifecycle methods at the bottom pause and release it.
     */
    private VoicePlayer playerPresenter;
    /**
     * Last entity handed to the player, written by the row taps of both lists.
     */
    private VoiceEntity selectedVoice;
    private VoiceAdapter hotAdapter;
    /**
     * Starts empty and is replaced by the list from the hot response. filterVoices copies it into
     * searchResults when the key is empty.
     */
    private List<VoiceEntity> hotVoices = new ArrayList<>();
    private VoiceAdapter searchAdapter;
    /**
     * The set that non-empty keys are matched against. It stays empty until the search request
     * succeeds, so a key typed before then yields no results.
     */
    private List<VoiceEntity> allSearchVoices = new ArrayList<>();
    /**
     * Given to the search adapter and cleared and refilled in place by every filterVoices call, so
     * a row position in the search list indexes this list.
     */
    private List<VoiceEntity> searchResults = new ArrayList<>();

    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit with the untrimmed text, so a lone space counts as a non-empty
            // key and matches only names that contain a space.
            String searchKey = s.toString();
            filterVoices(searchKey);
        }
    };

    private View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Trimmed here, unlike the text watcher path: with a box holding only "  ", a tap on
            // the button shows the hot list instead of searching for spaces.
            String searchKey = mSearchEditText.getText().toString().trim();
            filterVoices(searchKey);
        }
    };

    /**
     * Rebuilds searchResults from the key and picks the visible list. An empty key copies the hot
     * voices into searchResults and shows the hot list. Any other key keeps each voice whose name
     * contains the key as a case-sensitive substring, so key "ca" keeps "cat" and "scab" but not
     * "Cat".
     */
    private void filterVoices(String searchKey) {
        // Cleared first so results from earlier keys never pile up.
        searchResults.clear();
        if (TextUtils.isEmpty(searchKey)) {
            searchResults.addAll(hotVoices);
            mSearchHintTextView.setText(R.string.voice_daily_list);
            hotAdapter.setEntities(hotVoices);
            mSearchRecyclerView.setVisibility(View.GONE);
            mHotVoiceRecyclerView.setVisibility(View.VISIBLE);
        } else {
            // With no loaded set, searchResults stays empty and the hint and list visibility keep
            // their previous state.
            if (allSearchVoices == null) {
                return;
            }
            mSearchHintTextView.setText(R.string.voice_search_result);
            for (VoiceEntity voice : allSearchVoices) {
                if (voice.getVoiceName().contains(searchKey)) {
                    searchResults.add(voice);
                }
            }
            searchAdapter.setEntities(searchResults);
            mSearchRecyclerView.setVisibility(View.VISIBLE);
            mHotVoiceRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the loading dialog and requests the hot list. On success it stores the returned list
     * in hotVoices and hands it to hotAdapter; on failure it swaps the footer for the
     * network-error layout. The callback uses hotAdapter, so initHotRecyclerView must have run
     * before a response is delivered.
     */
    private void loadHotVoices() {
        LoadingDialog.show(this);
        ViseHttp.a("1.json").a("hot_url")
                .a(new ACallback<VoiceDetailEntity>() {
            @Override
            public void onSuccess(VoiceDetailEntity data) {
                Log.e("XDD", "onSuccess");
                LoadingDialog.dismiss();
                // Both loads toggle these same two layouts, so whichever response arrives last
                // decides whether the error layout or the footer shows.
                mNetErrorLayout.setVisibility(View.GONE);
                mFootParentLayout.setVisibility(View.VISIBLE);
                hotVoices = data.getVoice();
                hotAdapter.setEntities(hotVoices);

            }

            @Override
            public void onFail(int errCode, String errMsg) {
                Log.e("XDD", "onFail");
                LoadingDialog.dismiss();
                mNetErrorLayout.setVisibility(View.VISIBLE);
                mFootParentLayout.setVisibility(View.GONE);
            }
        });
    }

    private void initSearchRecyclerView() {
        searchAdapter = new VoiceAdapter(this);
        // Vertical scrolling is switched off in this layout manager, so the list itself never
        // scrolls vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mSearchRecyclerView.setLayoutManager(layoutManager);
        mSearchRecyclerView.setAdapter(searchAdapter);
    }

    /**
     * Fetches the full set used for non-empty searches. Unlike the hot load, it only stores the
     * list and touches no adapter, so matches appear at the next filterVoices call.
     */
    private void loadSearchVoices() {
        LoadingDialog.show(this);
        ViseHttp.a("search_voice.json").a("search_url")
                .a(new ACallback<VoiceDetailEntity>() {
            @Override
            public void onSuccess(VoiceDetailEntity data) {
                Log.e("XDD", "onSuccess");
                allSearchVoices = data.getVoice();
                LoadingDialog.dismiss();
                mNetErrorLayout.setVisibility(View.GONE);
                mFootParentLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                Log.e("XDD", "onFail");
                LoadingDialog.dismiss();
                mNetErrorLayout.setVisibility(View.VISIBLE);
                mFootParentLayout.setVisibility(View.GONE);
            }
        });
    }


    private void initHotRecyclerView() {
        hotAdapter = new VoiceAdapter(this);
        // Uses the same non-scrolling vertical layout as the search list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mHotVoiceRecyclerView.setLayoutManager(layoutManager);
        mHotVoiceRecyclerView.setAdapter(hotAdapter);
    }

    /**
     * Inflates and binds the views before starting the requests, because both callbacks touch
     * bound layouts. The player is created here so it exists before any row tap.
     */
    @Override
    public void initLayout() {
        setContentView(R.layout.activity_search_voice);
        ButterKnife.bind(this);
        playerPresenter = new VoicePlayer(this);
        loadHotVoices();
        loadSearchVoices();
    }

    @Override
    public void initData() {
        // The two adapters built below are the ones that initListener and the hot-load callback
        // both use.
        AdManager.getInstance(this).loadBanner("YOUR_AD_POS_ID", mAdLayout, true);
        initSearchRecyclerView();
        initHotRecyclerView();
    }

    /**
     * Needs both adapters from initData. Each adapter gets four listeners: row tap, share, mark
     * and the setting action.
     */
    @Override
    public void initListener() {
        mBackImageView.setOnClickListener(backClickListener);
        mSearchEditText.addTextChangedListener(searchTextWatcher);
        mSearchBtnTextView.setOnClickListener(searchClickListener);

        hotAdapter.setItemClickListener(hotItemClickListener);
        hotAdapter.setShareClickListener(hotShareListener);
        hotAdapter.setMarkClickListener(hotNoopListener);
        hotAdapter.setSettingClickListener(hotDetailListener);

        searchAdapter.setItemClickListener(searchItemClickListener);
        searchAdapter.setShareClickListener(searchShareListener);
        searchAdapter.setMarkClickListener(searchNoopListener);
        searchAdapter.setSettingClickListener(searchDetailListener);
    }

    /**
     * Marks the tapped row as playing and plays the voice at the same position in hotVoices. The
     * position stays valid only while hotVoices is the list the hot adapter was last given.
     */
    private OnItemClickListener hotItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Log.e("XDD", "-------position-----  " + position);
            hotAdapter.setPlayingPosition(position);
            selectedVoice = hotVoices.get(position);
            playerPresenter.play(selectedVoice);
        }
    };
    private OnItemClickListener hotShareListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            startActivity(new Intent(SearchVoiceActivity.this, ShareActivity.class));
        }
    };
    /**
     * Mark taps on hot rows are accepted and ignored.
     */
    private OnItemClickListener hotNoopListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
        }
    };
    /**
     * Opens AppListActivity with the tapped hot entity attached.
     */
    private OnItemClickListener hotDetailListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(SearchVoiceActivity.this, AppListActivity.class);
            // The entity is passed under the key "voice".
            intent.putExtra("voice", hotVoices.get(position));
            startActivity(intent);
        }
    };

    /**
     * Positions here index searchResults. After an empty key, that list holds a copy of the hot
     * voices.
     */
    private OnItemClickListener searchItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Log.e("XDD", "-------position-----  " + position);
            searchAdapter.setPlayingPosition(position);
            selectedVoice = searchResults.get(position);
            playerPresenter.play(selectedVoice);
        }
    };
    private OnItemClickListener searchShareListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            startActivity(new Intent(SearchVoiceActivity.this, ShareActivity.class));
        }
    };
    /**
     * Mark taps on search rows are accepted and ignored.
     */
    private OnItemClickListener searchNoopListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
        }
    };
    /**
     * Opens AppListActivity with the tapped search result attached under the same key as the hot
     * list uses.
     */
    private OnItemClickListener searchDetailListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(SearchVoiceActivity.this, AppListActivity.class);
            intent.putExtra("voice", searchResults.get(position));
            startActivity(intent);
        }
    };

    /**
     * Both player callbacks are empty, so player start and stop leave this screen unchanged.
     */
    @Override
    public void onPlayerStart() {

    }

    @Override
    public void onPlayerStop() {

    }

    /**
     * Releases the player and destroys the banner ad when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        playerPresenter.release();
        AdManager.getInstance(this).destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the screen leaves the foreground.
        playerPresenter.pause();
    }
}
