/*
 * Lets the user choose one of seven image sizes for a picture and download it. onCreate inflates
 * the layout, binds the views and tags the first seven radio buttons with URLs from picDetail,
 * preselecting the first. show sizes the window and attaches the listeners. Checking a button
 * highlights it and records its text and tag. The download button then fetches selectedUrl through
 * DownloadManager while LoadingDialog is showing. The download callbacks post their UI work to
 * mainHandler.
 */
package com.bratetra.voice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratetra.voice.R;
import com.bratetra.voice.entity.PicDetailEntity;
import com.bratetra.voice.util.DownloadManager;
import com.bratetra.voice.util.ScreenUtils;
import com.bratetra.voice.widget.dialog.LoadingDialog;

import java.io.File;

public class PicturesDownloadDialog extends Dialog {

    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.iv_close)
    ImageView mCloseImageView;
    @BindView(R.id.tv_download)
    TextView mDownLoadTextView;

    private Context context;
    /**
     * selectedName and selectedUrl are always set together from one button's text and tag, first
     * by bindPicUrls and then on every check change.
     */
    private String selectedName;
    private PicDetailEntity.PicDetailData picDetail;
    private RadioButton selectedRadioButton;
    private String selectedUrl;
    /**
     * Created on the constructing thread's looper, so runnables posted from the download callbacks
     * run on that thread.
     */
    private Handler mainHandler = new Handler();

    public PicturesDownloadDialog(Context context, PicDetailEntity.PicDetailData data) {
        super(context, R.style.dialog);
        this.context = context;
        this.picDetail = data;
    }

    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Walks every child of the group. The checked child gets the gray rounded background
            // and becomes the selection, and all other children get a transparent background.
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getId() == checkedId) {
                    //获取当前选中的RadioButton
                    selectedRadioButton = group.findViewById(checkedId);
                    selectedRadioButton.setBackgroundResource(R.drawable.shape_gray10_radius8);
                    selectedName = selectedRadioButton.getText().toString().trim();
                    selectedUrl = selectedRadioButton.getTag().toString().trim();
                } else {
                    group.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }
    };

    private View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    private View.OnClickListener downloadListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The loading dialog stays up until either the success callback or the failure
            // callback posts its dismiss.
            LoadingDialog.show(context);
            DownloadManager.getInstance().download(selectedUrl, Environment.getExternalStorageDirectory().getAbsolutePath(), "pictures",
                    System.currentTimeMillis() + "_" + selectedName + ".png", new DownloadManager.DownloadCallback() {
                        @Override
                        public void onDownloading(int progress) {
                            Log.e("XDD", "-------onDownloading--------" + progress);
                        }

                        @Override
                        public void onDownloadSuccess(File file) {
                            Log.e("XDD", "-------onDownloadSuccess--------" + file.getPath());
                            // Only success closes this dialog. After a failure it stays open, so
                            // the user can retry or pick another size.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingDialog.dismiss();
                                    Toast.makeText(context, "图片已保存在" + file.getPath(), Toast.LENGTH_SHORT).show();
                                    dismiss();
                                }
                            });
                        }

                        @Override
                        public void onDownloadFailed(Exception e) {
                            Log.e("XDD", "-------onDownloadFailed--------");
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingDialog.dismiss();
                                    Toast.makeText(context, "下载失败,请重新下载!", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
        }
    };

    /**
     * Expects mRadioGroup to have at least seven children, with the first being a RadioButton. The
     * first button becomes the selection without being checked or repainted, so a download works
     * even before any tap.
     */
    private void bindPicUrls() {
        mRadioGroup.getChildAt(0).setTag(picDetail.getUrl());
        mRadioGroup.getChildAt(1).setTag(picDetail.getImg_1600_900());
        mRadioGroup.getChildAt(2).setTag(picDetail.getImg_1440_900());
        mRadioGroup.getChildAt(3).setTag(picDetail.getImg_1366_768());
        mRadioGroup.getChildAt(4).setTag(picDetail.getImg_1280_1024());
        mRadioGroup.getChildAt(5).setTag(picDetail.getImg_1280_800());
        mRadioGroup.getChildAt(6).setTag(picDetail.getImg_1024_768());

        selectedRadioButton = (RadioButton) mRadioGroup.getChildAt(0);
        selectedName = selectedRadioButton.getText().toString().trim();
        selectedUrl = selectedRadioButton.getTag().toString().trim();
    }

    private void setupWindow(Context context) {

        Window window = getWindow();

        window.getDecorView().setMinimumWidth(10000);
        window.setWindowAnimations(R.style.dialog);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // As in the other dialog, each side is two thirds of the screen, computed by multiplying
        // before the integer division.
        lp.width = ScreenUtils.getScreenWidth(this.context) * 2 / 3;
        lp.height = ScreenUtils.getScreenHeight(context) * 2 / 3;
        lp.gravity = Gravity.CENTER;

        window.setAttributes(lp);
        onWindowAttributesChanged(lp);
        ButterKnife.bind(this);
    }

    private void bindListeners() {
        mRadioGroup.setOnCheckedChangeListener(checkedChangeListener);
        mCloseImageView.setOnClickListener(closeListener);
        mDownLoadTextView.setOnClickListener(downloadListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pictures_download);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because it needs mRadioGroup to be assigned.
        bindPicUrls();
    }

    @Override
    public void show() {
        // super.show runs first so that onCreate has bound the views and set the tags before the
        // listeners are attached.
        super.show();
        setupWindow(context);
        bindListeners();
    }
}
