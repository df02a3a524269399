/*
 * Robolectric tests, with native graphics so pixels are real, of RoundedBitmapTransform with
 * radius 10. The first test runs a 20x40 red bitmap through the transform at 20x20 and checks the
 * output size and its four corners. The second checks that transforms with the same corners are
 * equal, and that different corners differ both by equals and by disk-cache key.
 */
package com.app.domain.zkt.view;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.security.MessageDigest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/** The trading list's image corners (MyTradingAdapter): left corners square, right ones rounded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundedBitmapTransformTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private RoundedBitmapTransform transform(boolean leftSquare) {
        RoundedBitmapTransform transform = new RoundedBitmapTransform(context, 10f);
        transform.setSquareCorners(leftSquare, false, leftSquare, false);
        return transform;
    }

    /**
     * Feeds the transform's disk-cache key into a SHA-256 digest, so two keys can be compared as
     * fixed-length byte arrays.
     */
    private static byte[] diskKey(RoundedBitmapTransform transform) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        transform.updateDiskCacheKey(digest);
        return digest.digest();
    }

    @Test
    public void portraitImageIsCentreCroppedWithOnlyTheUnsquaredCornersRounded() {
        Bitmap source = Bitmap.createBitmap(20, 40, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        Bitmap out = transform(true).transform(context,
                BitmapResource.obtain(source, Glide.get(context).getBitmapPool()), 20, 20).get();

        assertEquals(20, out.getWidth());
        assertEquals(20, out.getHeight());
        // x = 0 holds the square left corners, which keep their red; (19, 0) and (19, 19) are
        // rounded with a 10px radius, so they fall outside the arc and are fully transparent.
        assertEquals(Color.RED, out.getPixel(0, 0));
        assertEquals(Color.RED, out.getPixel(0, 19));
        assertEquals(0, Color.alpha(out.getPixel(19, 0)));
        assertEquals(0, Color.alpha(out.getPixel(19, 19)));
    }

    @Test
    public void otherSquareCornersAreAnotherCacheEntry() throws Exception {
        assertEquals(transform(true), transform(true));
        assertNotEquals(transform(true), transform(false));
        assertFalse(MessageDigest.isEqual(diskKey(transform(true)), diskKey(transform(false))));
    }
}
