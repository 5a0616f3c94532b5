/*
 * Stand-in for PhotoView (com.github.chrisbanes.photoview, not served here): an ImageView whose
 * scale the calls set and read, scaling the picture about a point, with a double-tap listener.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Scales the picture about a point in a single step, ignoring the animate flag; unlike PhotoView
 * it offers no pinch zoom or dragging, and touches reach only a set double-tap listener.
 */
public class PhotoView extends ImageView {
    private final GestureDetector detector;
    private GestureDetector.OnDoubleTapListener doubleTapListener;
    private float scale = 1f;

    public PhotoView(Context context) {
        super(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        doubleTapListener = listener;
        detector.setOnDoubleTapListener(listener);
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale, boolean animate) {
        setScale(scale, getWidth() / 2f, getHeight() / 2f, animate);
    }

    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        this.scale = scale;
        setScaleType(ScaleType.MATRIX);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale, focalX, focalY);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return doubleTapListener != null ? detector.onTouchEvent(event) : super.onTouchEvent(event);
    }
}
