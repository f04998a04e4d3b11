/*
 * Draws a vertical strip of the 27 LETTERS in equal-height cells and maps each touch's y position
 * to a cell. The listener is told each time the touched letter changes while the finger is down.
 * Colours and text size come from styled attributes, with defaults when they are missing.
 * cellHeight is recomputed on every size change, and touchIndex and highlightIndex carry the touch
 * state from onTouchEvent to onDraw.
 */
package com.bratetra.voice.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.bratetra.voice.R;

public class QuickIndexBar extends View {

    private OnTouchingLetterChangedListener listener;
    //A-Z 字母
    public static final String[] LETTERS = new String[]{
            "A","B","C","D","E","F","G","H","I","J","K","L","M",
            "N","O","P","Q","R","S","T","U","V","W","X","Y","Z","#"
    };

    private float cellHeight;//每个单元格高度
    private int viewWidth;
    private int viewHeight;
    private Paint paint;
    /**
     * Index last reported while the finger is down; -1 after up or cancel, so the next touch on
     * the same letter is reported again.
     */
    int highlightIndex = -1;// 点击时高亮的项index
    private int normalColor;
    private int selectedColor;
    private float textSize;
    /**
     * Last computed cell, which may fall outside 0..26 while the finger is dragged past either
     * end; it is kept after the finger lifts.
     */
    int touchIndex = -1;
    private int defaultNormalColor = 0xffffffff;//默认正常
    private int defaultSelectedColor = 0xff888888;//默认选中
    private float defaultTextSize = 12;//默认文字大小，单位为sp，非px

    public QuickIndexBar(Context context) {
        this(context,null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public QuickIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.QuickIndexBar);
        normalColor = typedArray.getColor(R.styleable.QuickIndexBar_normalColor, defaultNormalColor);
        selectedColor = typedArray.getColor(R.styleable.QuickIndexBar_selectedColor, defaultSelectedColor);
        //默认的字体大小
        float defaultSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, defaultTextSize, getContext().getResources().getDisplayMetrics());
        textSize = typedArray.getDimension(R.styleable.QuickIndexBar_textSize, defaultSize);
        // The typed array is recycled only after every attribute has been read.
        typedArray.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(normalColor);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(textSize);
    }

    public interface OnTouchingLetterChangedListener{
        void onLetterChanged(String letter);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < LETTERS.length; i++) {

            int centerX = viewWidth / 2;
            // Subtracting half the text width centres each letter horizontally.
            float baseX =  centerX - paint.measureText(LETTERS[i]) / 2;//基线x坐标

            Paint.FontMetrics fm = paint.getFontMetrics();
            double fontHeight = Math.ceil(fm.descent - fm.ascent);//字母高度
            // Cell centre plus half the font height, e.g. cellHeight 20, i 0 and font height 16
            // give 10 + 8 = 18.
            double baseY = cellHeight * (i + 1) - cellHeight / 2 + fontHeight / 2;//基线y坐标

            //高亮
            if(i == touchIndex){
                // The touched letter shows the selected colour only while the finger is down.
                // After ACTION_UP or ACTION_CANCEL it returns to the normal colour.
                paint.setColor(highlightIndex != -1 ? selectedColor : normalColor);
            }else{
                paint.setColor(normalColor);
            }
            canvas.drawText(LETTERS[i],baseX,(float) baseY,paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Example: a height of 540 px gives cells of 20 px for the 27 letters.
        cellHeight = 1.0f*viewHeight / LETTERS.length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        OnTouchingLetterChangedListener listener = this.listener;
        switch (action){
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The int cast truncates toward zero: y = -5 gives 0 (A); y = 545 gives 27, which
                // the range check rejects.
                touchIndex = (int) (y / cellHeight);//letter的索引
                if(touchIndex >= 0 && touchIndex < LETTERS.length){
                    //注意之前的索引
                    if (listener != null && touchIndex != highlightIndex){
                            listener.onLetterChanged(LETTERS[touchIndex]);
                    }
                    highlightIndex = touchIndex;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                highlightIndex = -1;
                break;
        }
        //重绘
        invalidate();
        // Consuming every event keeps the move, up and cancel events coming to this view.
        return true;
    }

    /**
     *  给QuickIndexBar设置监听
     * @param listener
     */
    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener){
        // May be null; onTouchEvent then only updates the highlight.
        this.listener = listener;
    }
}
