// Stand-in for SwitchButton (com.haohao.switchbutton, not served on Maven Central): only the members zkt calls.
package com.haohao.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A two-position switch: a track with a round cursor at the left (status 0) or right (status 1).
 * A tap moves the cursor and tells the listener the new status; setStatus moves it silently.
 */
public class SwitchButton extends View {

    private int mStatus;
    private OnSwitchChangeListener mListener;
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(0xFF409EE8);
        mCursorPaint.setColor(Color.WHITE);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setStatus(mStatus == 0);
                if (mListener != null) {
                    mListener.onSwitchChange(mStatus);
                }
            }
        });
    }

    /**
     * true puts the cursor at the right (status 1), false at the left (status 0).
     */
    public void setStatus(boolean status) {
        mStatus = status ? 1 : 0;
        invalidate();
    }

    public int getStatus() {
        return mStatus;
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec), resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        mRect.set(0, 0, getWidth(), height);
        canvas.drawRoundRect(mRect, height / 2f, height / 2f, mTrackPaint);
        float radius = height / 2f - height / 10f;
        float cx = mStatus == 0 ? height / 2f : getWidth() - height / 2f;
        canvas.drawCircle(cx, height / 2f, radius, mCursorPaint);
    }

    public interface OnSwitchChangeListener {

        /**
         * Called after a tap with the new status, 0 (left) or 1 (right).
         */
        void onSwitchChange(int status);
    }
}
