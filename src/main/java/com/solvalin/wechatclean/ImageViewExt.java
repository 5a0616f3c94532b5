/*
 * ImageView that, in MATRIX scale mode, sizes and places its drawable itself: the alignment comes
 * from an XML attribute or setScaleTypeMatrixExt, and the image matrix is rebuilt whenever the
 * view changes size or requests a layout.
 */
package com.solvalin.wechatclean;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.solvalin.oldphotorp.R;

public class ImageViewExt extends ImageView {
    public static final int ALIGN_START = 1;
    public static final int ALIGN_END = 2;
    public static final int ALIGN_CENTER = 3;
    private int alignment;

    public ImageViewExt(Context context) {
        this(context, null);
    }

    public ImageViewExt(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewExt(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * In MATRIX scale mode, scales the drawable to fill the view and aligns it horizontally.
     */
    private void applyAlignment() {
        // -1 means no alignment attribute was given; without an image there is nothing to align.
        if (getScaleType() != ScaleType.MATRIX || alignment == -1 || getDrawable() == null)
            return;

        float scale;
        float dx = 0;
        float dy = 0;
        int dw = getDrawable().getIntrinsicWidth();
        int dh = getDrawable().getIntrinsicHeight();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        // Compares aspect ratios without division and is true when the drawable is relatively
        // wider than the view. It is then scaled to the view height and the extra width is placed
        // by alignment: a 200x100 drawable in a 100x100 view gets scale 1 and dx 0, -100 or -50
        // for start, end or centre.
        if (dw * vh > vw * dh) {
            scale = (float) vh / dh;
            switch (alignment) {
                case ALIGN_START:
                    dx = 0;
                    break;
                case ALIGN_END:
                    dx = vw - dw * scale;
                    break;
                case ALIGN_CENTER:
                    dx = (vw - dw * scale) * 0.5f;
                    break;
                default:
                    break;
            }
        } else {
            // A relatively taller drawable is scaled to the view width and keeps dy 0, so it is
            // top-aligned and any extra height extends past the bottom.
            scale = (float) vw / dw;
        }

        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(Math.round(dx), Math.round(dy));
        setImageMatrix(matrix);
    }

    protected void readAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageViewExt);
        alignment = a.getInt(R.styleable.ImageViewExt_alignment, -1);
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyAlignment();
    }

    /**
     * Every layout request re-applies the matrix, so changes to the drawable or alignment that
     * request a layout are picked up.
     */
    @Override
    public void requestLayout() {
        super.requestLayout();
        applyAlignment();
    }

    public void setScaleTypeMatrixExt(@ScaleAlignment int alignment) {
        this.alignment = alignment;
        requestLayout();
    }

    /**
     * Marks parameters meant to take one of the ALIGN_ constants; it has no members and checks
     * nothing by itself.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ScaleAlignment {

    }
}
