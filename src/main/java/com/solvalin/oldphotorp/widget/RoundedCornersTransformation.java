/*
 * Glide bitmap transformation that centre-crops the source to the output's aspect ratio at source
 * resolution and draws the crop with rounded corners into a bitmap taken from Glide's bitmap pool.
 * The crop size is chosen first, then the corner radius is scaled from output pixels to crop
 * pixels, and the crop is drawn through a shader offset to the source centre. Corners marked by
 * setCorners are painted again as plain squares.
 */
package com.solvalin.oldphotorp.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class RoundedCornersTransformation implements Transformation<Bitmap> {

    private BitmapPool bitmapPool;
    private float radius;
    private boolean squareTopLeft;
    private boolean squareBottomLeft;
    private boolean squareTopRight;
    private boolean squareBottomRight;

    public RoundedCornersTransformation(Context context, float radius) {
        bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

    @Override
    @NonNull
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();

        int finalWidth, finalHeight;
        float widthPercentage, heightPercentage;
        // The crop keeps the full longer source side when the other side fits: a 400x300 source
        // and a 200x100 output give a 400x200 crop; for a 400x100 source the height of 200 would
        // not fit, so the crop becomes 100 high and 200 wide.
        if (outWidth > outHeight) {
            heightPercentage = outHeight / (float) outWidth;
            finalWidth = source.getWidth();
            finalHeight = (int) (source.getWidth() * heightPercentage);
            if (finalHeight > source.getHeight()) {
                finalHeight = source.getHeight();
                finalWidth = (int) (source.getHeight() * (outWidth / (float) outHeight));
            }
        } else if (outWidth < outHeight) {
            // Same rule with the sides swapped: a 300x400 source and a 100x200 output give a
            // 200x400 crop.
            widthPercentage = outWidth / (float) outHeight;
            finalWidth = (int) (source.getHeight() * widthPercentage);
            finalHeight = source.getHeight();
            if (finalWidth > source.getWidth()) {
                finalWidth = source.getWidth();
                finalHeight = (int) (source.getWidth() * (outHeight / (float) outWidth));
            }
        } else {
            // A square output uses the shorter source side as the side of the crop.
            finalWidth = Math.min(source.getWidth(), source.getHeight());
            finalHeight = finalWidth;
        }

        // With a radius of 10, a 100-pixel output height and a 200-pixel crop height, the radius
        // drawn is 20; the stored radius stays as given.
        float radius = this.radius * finalHeight / (float) outHeight; // scale radius to the cropped bitmap

        Bitmap result = bitmapPool.get(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // Crop the centre of the source
        int srcLeft = (source.getWidth() - finalWidth) / 2;
        int srcTop = (source.getHeight() - finalHeight) / 2;
        if (srcLeft != 0 || srcTop != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-srcLeft, -srcTop);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // The rounded rectangle covers the whole result bitmap, whose size is the crop size.
        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // Make any corners square
        if (squareTopLeft) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (squareTopRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        if (squareBottomLeft) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (squareBottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }
        // The result goes back to Glide tied to the pool, so its bitmap can be reused when the
        // resource is released.
        return BitmapResource.obtain(result, bitmapPool);
    }

    public String getClassName() {
        return getClass().getName();
    }


    /**
     * Marks which corners are drawn square instead of rounded, in the order
     * top left, top right, bottom left, bottom right.
     */
    public void setCorners(boolean left, boolean top, boolean right, boolean bottom) {
        this.squareTopLeft = left;
        this.squareTopRight = top;
        this.squareBottomLeft = right;
        this.squareBottomRight = bottom;
    }
}
