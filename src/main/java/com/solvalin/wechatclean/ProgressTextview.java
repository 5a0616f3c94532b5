/*
 * TextView that draws a fill over its left part, as wide as progress percent of the view width,
 * clipped to a rounded rectangle covering the whole view. The fill is drawn after the text, so it
 * lies on top of it.
 */
package com.solvalin.wechatclean;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

public class ProgressTextview extends TextView {

    /**
     * Percent of the width covered by the fill; the default of 100 covers the whole width.
     */
    private float progress = 100;
    private Paint paint;
    private Path bgPath;
    private RectF bgRect;
    private Path progressPath;
    private RectF progressRect;

    public ProgressTextview(Context context) {
        this(context, null, android.R.attr.textViewStyle);
    }

    public ProgressTextview(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ProgressTextview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint = new Paint();
        paint.setColor(Color.parseColor("#50ffffff"));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        this.bgRect = new RectF();
        this.progressRect = new RectF();
        this.bgPath = new Path();
        this.progressPath = new Path();
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Stores the value only; onDraw requests another draw at its end, so the new width appears on
     * the next frame.
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();
        // Truncated to whole pixels: a 300-pixel wide view at progress 40 gets a 120-pixel fill.
        int halfWidth = (int) (viewWidth * progress / 100);

        bgRect.set(0, 0, (float) viewWidth, (float) viewHeight);
        progressRect.set(0, 0, halfWidth, viewHeight);

        // The paths are reused between draws, so they are cleared before the new shapes are added.
        bgPath.reset();
        progressPath.reset();

        bgPath.addRoundRect(bgRect, CommonUtils.dp(18), CommonUtils.dp(18), Path.Direction.CCW);
        progressPath.addRect(progressRect, Path.Direction.CCW);

        // Clipping to the rounded background gives the square-cornered fill the view's rounded
        // ends; the clip is restored after the fill.
        canvas.save();
        canvas.clipPath(bgPath);

        canvas.drawPath(progressPath, paint);
        canvas.restore();
        invalidate();
    }
}
