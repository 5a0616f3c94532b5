/*
 * Draws a filled wave that starts around mid-height, fills down to the bottom edge and slides
 * sideways while an animation runs. startAnimation moves waveOffset from 0 to the screen width and
 * redraws on every frame. onDraw rebuilds the path from the offset, the amplitude and the size set
 * in onMeasure. Nothing moves until startAnimation is called, and the animation stops when the
 * view is detached.
 */
package com.solvalin.wechatclean;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class WaveView extends View {

    //画笔
    private Paint paint = new Paint();

    //波形偏移量
    private int waveOffset;
    //屏幕宽度
    private int screenWidth;
    //波形振幅
    private int amplitude;
    //测量宽度
    private int measuredWidth;
    //测量高度
    private int measuredHeight;
    //波形动画，重新开始或离开窗口时取消
    private ValueAnimator waveAnim;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true); //设置抗锯齿
        paint.setDither(true); //设置抖动
        paint.setColor(Color.parseColor("#FF3891"));//设置画笔颜色
        paint.setStyle(Paint.Style.FILL); //设置画笔样式，填充样式
        // Read once, so the wavelength and the animation span equal the display width at
        // construction time.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    private void drawWave(Canvas canvas) {
        Path waterPath = new Path();
        waterPath.reset(); //重置路径
        // Each loop pass adds one wavelength of screenWidth: a crest, then a trough, each a
        // quadratic curve with its control point amplitude away, so the peak is amplitude/2 from
        // the midline. With width 1080, passes at -1080, 0 and 1080 draw three wavelengths
        // starting at -1080+offset, which covers 0 to 1080 for any offset from 0 to 1080.
        waterPath.moveTo(-screenWidth + waveOffset, measuredHeight / 2); //移动效果该变量波形偏移量即可
        // 绘制贝塞尔曲线
        for (int i = -screenWidth; i < getWidth() + screenWidth; i += screenWidth) {
            waterPath.rQuadTo(screenWidth / 4, -amplitude, screenWidth / 2, 0);
            waterPath.rQuadTo(screenWidth / 4, amplitude, screenWidth / 2, 0);
        }
        // Dropping to the bottom corners and closing the path fills the area under the wave.
        waterPath.lineTo(measuredWidth, measuredHeight); //绘制结束线段
        waterPath.lineTo(0, measuredHeight); //绘制结束线段
        waterPath.close();//水平那波浪路径绘制完毕
        canvas.drawPath(waterPath, paint);
    }


    public void startAnimation() {
        if (waveAnim != null) {
            waveAnim.cancel();
        }
        // Moving by exactly one wavelength makes the last frame match the first, so the endless
        // repeat loops without a jump.
        waveAnim = ValueAnimator.ofInt(0, screenWidth); //设置偏移量变化
        waveAnim.setDuration(2000);//设置属性动画时长
        waveAnim.setRepeatCount(ValueAnimator.INFINITE);
        waveAnim.setInterpolator(new LinearInterpolator()); //设置线性插值器
        waveAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) { //监听属性动画
                waveOffset = (int) animation.getAnimatedValue();
                invalidate(); //每次更新刷新界面
            }
        });
        waveAnim.start(); //启动动画
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (waveAnim != null) {
            waveAnim.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawWave(canvas);//波形绘制
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //通过CommonUtils类的方法获得View最终测量宽度和高度
        measuredWidth = CommonUtils.measureSize(widthMeasureSpec, screenWidth);
        measuredHeight = CommonUtils.measureSize(heightMeasureSpec, 300);
        // Set only here, so amplitude stays 0 until the view is first measured.
        amplitude = CommonUtils.dp2px(getContext(), 16);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
