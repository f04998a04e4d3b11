/*
 * Draws a resource picture clipped to a circle that keeps turning. startAnimation decodes the
 * picture and posts rotateTask, which sets the matrix angle, requests a redraw and reposts itself.
 * onMeasure stores width and height, and each onDraw applies the matrix and uses the smaller of
 * the two as the circle's diameter. onDetachedFromWindow ends the repost loop.
 */
package com.bratetra.voice.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.bratetra.voice.R;

/**
 * 底层背景转轮
 */
public class DarkCycleView extends View {
    int height = 0;
    int width = 0;
    Bitmap bitmap = null;
    /**
     * Set in onDraw and read by rotateTask as the pivot, so ticks before the first draw rotate
     * about the origin.
     */
    int diameter =0;
    Matrix matrix = new Matrix();
    /**
     * Angle in degrees, starting at 90 and rising by one per tick without wrapping.
     */
    int rotation = 90;
    Handler handler = new Handler();

    public DarkCycleView(Context context) {
        super(context);
        // Decoding here matters because measureWidth and measureHeight read the bitmap's size
        // whenever the spec is not EXACTLY.
        startAnimation();
    }

    public DarkCycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        startAnimation();
    }

    public DarkCycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        startAnimation();
    }

    //测量宽度，UNSPECIFIED时取图片的宽度
    private int measureWidth(int measureSpec){
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if(MeasureSpec.EXACTLY == specMode){
            result = specSize;
            width = specSize;
        }else {
            // Example: padding 10 and 10 with a 300 px picture gives 320; under AT_MOST 250 the
            // result becomes 250.
            result = getPaddingLeft() + getPaddingRight() + bitmap.getWidth();//自定义视图的宽度
            if(MeasureSpec.AT_MOST == specMode){
                result = Math.min(result,specSize);
            }
            width = result;
        }
        return  width;
    }

    //圆形裁剪
    private Bitmap circleCrop(Bitmap bitmap,int diameter){
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);//防锯齿

        Bitmap circleBm = Bitmap.createBitmap(diameter,diameter, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circleBm);
        // Integer division before widening: a diameter of 301 gives a radius of 150.0.
        float radius = diameter / 2;
        canvas.drawCircle(radius, radius, radius, paint);

        // SRC_IN keeps the picture's pixels only where the circle was painted, leaving the corners
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The picture is already diameter by diameter, so drawing it at 0,0 fills exactly the
        // circle's square.
        canvas.drawBitmap(bitmap,0,0,paint);

        return  circleBm;
    }

    //测量高度，UNSPECIFIED时取图片的高度
    private int measureHeight(int measureSpec){
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if(MeasureSpec.EXACTLY == specMode){
            result = specSize;
            height = result;
        }else{
            // Same rule as measureWidth, using vertical padding and the picture height.
            result = getPaddingTop() + getPaddingBottom() + bitmap.getHeight();
            if(MeasureSpec.AT_MOST == specMode) {
                result = Math.min(result,specSize);
            }
            height = result;
        }
        return  height;
    }

    Runnable rotateTask = new Runnable() {
        @Override
        public void run() {
            // Turns to the current angle about the circle's centre and reposts every 3 ms. The
            // next draw shows the angle of the last tick before it.
            matrix.setRotate(rotation++,diameter / 2,diameter / 2);
            invalidate();//刷新,重新绘制
            handler.postDelayed(rotateTask,3);
        }
    };
    public void startAnimation(){
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_large1);
        handler.post(rotateTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this the handler would keep reposting rotateTask after the view leaves the
        // window.
        handler.removeCallbacks(rotateTask);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The angle that rotateTask set last.
        canvas.concat(matrix);
        // Example: width 400 and height 300 give a diameter of 300, drawn from the top-left
        // corner.
        diameter = Math.min(width , height);//直径
        // Each frame scales the decoded picture, which keeps its own size.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap,diameter,diameter,false);
        Bitmap circleBm = circleCrop(scaled,diameter);
        canvas.drawBitmap(circleBm,0,0,null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = measureWidth(widthMeasureSpec);
        int heightSize = measureHeight(heightMeasureSpec);
        // These sizes are also the width and height fields that onDraw uses.
        setMeasuredDimension(widthSize,heightSize);
    }
}
