/*
 * Share sheet that shows today's date and offers two share targets plus cancel. Both share buttons
 * decode the launcher icon as a bitmap and pass the same link and message text to the ShareHelper
 * singleton. They differ only in the scene constant, the chat session for one and the timeline for
 * the other. The timeline button shows a toast instead when ShareHelper reports the app missing.
 * The date fields are filled once, in initData.
 */
package com.bratetra.voice.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratetra.voice.R;
import com.bratetra.voice.base.BaseActivity;
import com.bratetra.voice.share.ShareHelper;
import com.bratetra.voice.util.DateUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class ShareActivity extends BaseActivity {

    @BindView(R.id.layout_share_wechat)
    LinearLayout mWeChatLayout;
    @BindView(R.id.layout_share_friend)
    LinearLayout mFriendLayout;
    @BindView(R.id.tv_share_cancle)
    TextView mCancelShareTextView;

    @BindView(R.id.tv_share_day)
    TextView mDayTextView;
    @BindView(R.id.tv_share_week)
    TextView mWeekTextView;
    @BindView(R.id.tv_share_year_month)
    TextView mYearTextView;

    /**
     * Differs from the friend share only in its scene, a chat here and the moments there. It does
     * not first check isWeChatInstalled.
     */
    private View.OnClickListener wechatShareListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The icon is decoded again on every tap rather than kept between taps.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
            ShareHelper.getInstance().share("https://www.coolapk.com/apk/YOUR_APP_ID",
                    "\u4f53\u9a8c\u65cb\u8f6c\u7684\u754c\u9762\uff0c\u5236\u5b9a\u5c5e\u4e8e\u4f60\u7684\u58f0\u97f3\uff0c\u9080\u8bf7\u4f60\u7684\u5c0f\u4f19\u4f34\u4e00\u8d77\u4f7f\u7528\u4e2a\u6027\u63d0\u793a\u97f3\u3002",
                    bitmap, null, SendMessageToWX.Req.WXSceneSession);
        }
    };

    private View.OnClickListener friendShareListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When this check fails, nothing is decoded or sent, and the toast is the only result.
            if (ShareHelper.getInstance().isWeChatInstalled()) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                ShareHelper.getInstance().share("https://www.coolapk.com/apk/YOUR_APP_ID",
                        "\u4f53\u9a8c\u65cb\u8f6c\u7684\u754c\u9762\uff0c\u5236\u5b9a\u5c5e\u4e8e\u4f60\u7684\u58f0\u97f3\uff0c\u9080\u8bf7\u4f60\u7684\u5c0f\u4f19\u4f34\u4e00\u8d77\u4f7f\u7528\u4e2a\u6027\u63d0\u793a\u97f3\u3002",
                        bitmap, null, SendMessageToWX.Req.WXSceneTimeline);
            } else {
                Toast.makeText(ShareActivity.this, R.string.setting_no_wechat_friend, Toast.LENGTH_SHORT).show();
            }
        }
    };

    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    /**
     * Shows the day alone and year and month as "year/month", each exactly as DateUtil returns it
     * with no zero padding, so a month value of 3 prints as "3", not "03".
     */
    private void showDate() {
        int day = DateUtil.getDay();
        int month = DateUtil.getMonth();
        int year = DateUtil.getYear();
        String week = DateUtil.getWeek();
        mWeekTextView.setText(week);
        // Appending "" turns the int into text. Passing the bare int to setText would make it a
        // string resource id.
        mDayTextView.setText(day + "");
        mYearTextView.setText(year + "/" + month);
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Filled once here, so a screen left open past midnight keeps showing the earlier date.
        showDate();
    }

    @Override
    public void initListener() {
        mWeChatLayout.setOnClickListener(wechatShareListener);
        mFriendLayout.setOnClickListener(friendShareListener);
        mCancelShareTextView.setOnClickListener(cancelClickListener);
    }
}
