/*
 * An EditText that shows a clear icon at its right end while it holds text, and empties itself
 * when a touch is released over that icon. The icon is the right compound drawable given in
 * layout, or a default resource. The view registers itself as its own focus and text listener, so
 * both events update the icon.
 */
package com.bratetra.voice.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bratetra.voice.R;

/**
 * 自定义文本框，用于搜索，带有删除功能
 */
public class SearchEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {
    private Drawable clearIcon;

    public SearchEditText(Context context) {
        this(context,null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the usual EditText styling.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon();
    }

    private void initClearIcon(){
        // Index 2 is the right compound drawable.
        clearIcon = getCompoundDrawables()[2];
        if(clearIcon == null)
            clearIcon = getResources().getDrawable(R.drawable.app_close);
        int left = 0;
        int top = 0;
        int right = clearIcon.getIntrinsicWidth();
        int bottom = clearIcon.getIntrinsicHeight();
        // setCompoundDrawables draws with these bounds, so the icon needs them before it is shown.
        clearIcon.setBounds(left,top,right,bottom);
        setClearIconVisible(false);

        //设置焦点改变监听
        setOnFocusChangeListener(this);
        //设置文本改变监听
        addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String text = getText().toString();
        boolean visible = hasFocus && text.length() > 0;
        setClearIconVisible(visible);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any text makes the icon visible, whatever the focus.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Hidden means slot 2 is null, so touches only clear the text while the icon shows.
        if(getCompoundDrawables()[2] != null){
            float x = event.getX();
            // Only x is tested: with width 500, right padding 20 and a 40 px icon, a release
            // between 440 and 480 clears the text.
            boolean visible = event.getAction() == MotionEvent.ACTION_UP
                    && x > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth())
                    && x < (getWidth() - getPaddingRight());
            if(visible){
                setText("");
            }
        }
        // Passing the event on keeps normal cursor and focus handling.
        return super.onTouchEvent(event);
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        // The left, top and bottom drawables are kept; only the right one changes.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }
}
