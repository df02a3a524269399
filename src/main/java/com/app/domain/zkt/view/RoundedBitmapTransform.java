/*
 * Glide bitmap transformation that crops a source bitmap around its centre to the target aspect
 * ratio and draws it with rounded corners, optionally keeping chosen corners square. transform
 * works out the crop size, scales the radius to crop pixels, paints through a BitmapShader into a
 * pooled bitmap and wraps the result for Glide's pool. equals, hashCode and updateDiskCacheKey all
 * cover the radius and the four corner flags, so Glide can reuse cached results between equal
 * instances and keep differing ones apart.
 */
package com.app.domain.zkt.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundedBitmapTransform implements Transformation<Bitmap> {
    /**
     * Radius in target (output) pixels; transform rescales it to the size of the cropped bitmap.
     */
    private float radius = 0.0f;
    private BitmapPool bitmapPool;

    // Build id bytes mixed into the disk cache key
    private final byte[] idBytes = Build.ID.getBytes(Key.CHARSET);

    /**
     * When set, the matching corner is drawn square instead of rounded.
     */
    private boolean topLeftSquare;
    private boolean topRightSquare;
    private boolean bottomLeftSquare;
    private boolean bottomRightSquare;

    public RoundedBitmapTransform(final Context context, float radius) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    @NonNull
    @Override
    public BitmapResource transform(@NonNull final Context context, @NonNull final Resource<Bitmap> resource, final int outWidth, final int outHeight) {
        Bitmap source = resource.get();
        int width;
        int height;
        // The crop keeps the target's aspect ratio at the largest size the source allows. Example:
        // target 200x100 and source 400x300 give ratio 0.5 and a 400x200 crop; with source 400x150
        // the height 200 is too big, so the crop becomes 300x150.
        if (outWidth > outHeight) {
            float ratio = (float) outHeight / (float) outWidth;
            width = source.getWidth();
            height = (int) (source.getWidth() * ratio);

            if (height > source.getHeight()) {
                height = source.getHeight();
                width = (int) (source.getHeight() * ((float) outWidth / (float) outHeight));
            }
        } else if (outWidth < outHeight) {
            float ratio = (float) outWidth / (float) outHeight;
            width = (int) (source.getHeight() * ratio);
            height = source.getHeight();

            if (width > source.getWidth()) {
                width = source.getWidth();
                height = (int) (source.getWidth() * ((float) outHeight / (float) outWidth));
            }
        } else {
            // Square targets take the shorter source side, e.g. a 400x300 source gives a 300x300
            // crop.
            width = Math.min(source.getWidth(), source.getHeight());
            height = width;
        }
        // Converts the radius to crop pixels: with crop height 200 and outHeight 100, a radius of
        // 10 becomes 20, so the corners keep their proportion when the crop is shown at the target
        // size.
        float radius = this.radius * ((float) height / (float) outHeight);
        // Reuses a pooled bitmap of exactly this size and config when one is available, otherwise
        // allocates a new one.
        Bitmap bitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Half the unused margin on each axis; shifting the shader back by it centres the crop.
        // Example: source 400x300 and crop 400x200 give dx 0 and dy 50.
        int dx = (source.getWidth() - width) / 2;
        int dy = (source.getHeight() - height) / 2;
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        // The canvas wraps the new bitmap, so this rectangle is exactly the crop size.
        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // Each square corner is restored by filling a radius-sized box at that corner with the
        // same shader, painting image pixels over the rounded cut-out.
        if (topLeftSquare) {
            canvas.drawRect(0f, 0f, radius, radius, paint);
        }
        if (topRightSquare) {
            canvas.drawRect(canvas.getWidth() - radius, 0f, canvas.getWidth(), radius, paint);
        }
        if (bottomLeftSquare) {
            canvas.drawRect(0f, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (bottomRightSquare) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }
        // Wrapping with the pool lets Glide return the bitmap to the pool when the resource is
        // released.
        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest digest) {
        digest.update(idBytes);
        // Eight bytes in all: the radius as a 4-byte int, then one byte per corner flag in
        // top-left, top-right, bottom-left, bottom-right order.
        byte[] data = ByteBuffer.allocate(8).putInt((int) radius).put((byte) (topLeftSquare ? 1 : 0))
                .put((byte) (topRightSquare ? 1 : 0)).put((byte) (bottomLeftSquare ? 1 : 0))
                .put((byte) (bottomRightSquare ? 1 : 0)).array();
        digest.update(data);
    }

    /**
     * These flags feed equals, hashCode and the disk cache key, so set them before Glide uses the
     * transform.
     */
    public void setSquareCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeftSquare = topLeft;
        this.topRightSquare = topRight;
        this.bottomLeftSquare = bottomLeft;
        this.bottomRightSquare = bottomRight;
    }

    @Override
    public boolean equals(Object o) {
        // Any other type, including null, is never equal.
        if (o instanceof RoundedBitmapTransform) {
            RoundedBitmapTransform other = (RoundedBitmapTransform) o;
            return radius == other.radius && topLeftSquare == other.topLeftSquare
                    && topRightSquare == other.topRightSquare && bottomLeftSquare == other.bottomLeftSquare
                    && bottomRightSquare == other.bottomRightSquare;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Nests Glide's Util.hashCode from the last corner flag outward through the radius to
        // Build.ID; the build id part is the same for every instance, so equal objects still hash
        // equally.
        return Util.hashCode(Build.ID.hashCode(), Util.hashCode(radius, Util.hashCode(topLeftSquare,
                Util.hashCode(topRightSquare, Util.hashCode(bottomLeftSquare, Util.hashCode(bottomRightSquare))))));
    }
}
