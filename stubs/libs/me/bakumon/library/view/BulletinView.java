// Stand-in for BulletinView's BulletinView (not served on Maven Central): only the members zkt calls.
package me.bakumon.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import me.bakumon.library.adapter.BulletinAdapter;

/**
 * Shows the adapter's items one at a time; with more than one, the next rolls up from below every
 * three seconds.
 */
public class BulletinView extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    public BulletinView(Context context) {
        this(context, null);
    }

    public BulletinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        setInAnimation(rollAnimation(1f, 0f));
        setOutAnimation(rollAnimation(0f, -1f));
    }

    public void setAdapter(BulletinAdapter adapter) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i));
        }
        if (adapter.getCount() > 1) {
            startFlipping();
        }
    }

    private static Animation rollAnimation(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }
}
