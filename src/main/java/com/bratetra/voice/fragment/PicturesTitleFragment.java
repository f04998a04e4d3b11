/*
 * Builds the adapter and a three-column grid in initView, then loads the category's pictures in
 * initData; BaseFragment calls them in that order after binding views. The load names its file
 * from the position argument, so position 2 fetches pictures_2.json, and on success the list is
 * kept and given to the adapter. A tap passes the whole list, serialized to JSON with Gson, plus
 * the tapped index to PicturesDetailActivity.
 */
package com.bratetra.voice.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bratetra.voice.R;
import com.bratetra.voice.activity.PicturesDetailActivity;
import com.bratetra.voice.adapter.PicturesAdapter;
import com.bratetra.voice.base.BaseFragment;
import com.bratetra.voice.entity.PicDetailEntity;
import com.bratetra.voice.listener.OnItemClickListener;
import com.bratetra.voice.util.pager.PagerArguments;
import com.google.gson.Gson;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

import java.util.List;

/**
 * One picture category, a page of PicturesActivity: its pictures from the data server
 * (pictures_&lt;position&gt;.json) in a three-column grid; a tap opens them in
 * PicturesDetailActivity at that picture.
 */
public class PicturesTitleFragment extends BaseFragment {

    @BindView(R.id.rv_pictures)
    RecyclerView mPicturesRecyclerView;
    @BindView(R.id.layout_net_error)
    LinearLayout mNetErrorLayout;

    private PicturesAdapter adapter;
    /**
     * Set only by a successful load; taps serialize this list.
     */
    private List<PicDetailEntity.PicDetailData> pictures;

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(context, PicturesDetailActivity.class);
            // The pictures travel as a JSON string because PicDetailData is not Parcelable.
            intent.putExtra("pictures", new Gson().toJson(pictures));
            intent.putExtra("position", position);
            startActivity(intent);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pictures_title;
    }

    @Override
    protected void initView() {
        adapter = new PicturesAdapter(context);
        adapter.setOnItemClickListener(itemClickListener);
        mPicturesRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mPicturesRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Arguments must be set, with the position under PagerArguments.KEY_POSITION; getInt
        // returns 0 if the key is absent.
        int position = getArguments().getInt(PagerArguments.KEY_POSITION);
        ViseHttp.a("pictures_" + position + ".json").a(this).a(new ACallback<PicDetailEntity>() {
            @Override
            public void onSuccess(PicDetailEntity data) {
                pictures = data.getData();
                adapter.setPictures(pictures);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // Only the error layout is shown; the grid keeps whatever the adapter already had.
                mNetErrorLayout.setVisibility(View.VISIBLE);
            }
        });
    }
}
