/*
 * Draws a rounded grey track across the padded width, then a primary-coloured rounded bar over it
 * whose length is the stored percentage of that width. setProgress stores the value and
 * invalidates, so onDraw repaints; onMeasure only supplies a default height.
 */
package com.app.domain.zkt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.app.domain.zkt.R;

/**
 * Horizontal bar that draws a progress in percent (0 to 100) over a grey track, with rounded
 * ends. Values outside that range are drawn as 0 or 100.
 */
public class HorizontalProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFE5E5E5);
        progressPaint.setColor(getResources().getColor(R.color.colorPrimary));
    }

    public void setProgress(float progress) {
        // Clamps before storing, e.g. 150 becomes 100 and -5 becomes 0, so the bar never runs past
        // the track.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a fixed height the bar is 8dp high.
        int defaultHeight = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
        // resolveSize keeps 8dp under WRAP_CONTENT, caps it under AT_MOST and uses an exact height
        // as given.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Half the height makes the ends fully round.
        float radius = (bottom - top) / 2;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        if (progress > 0) {
            // Only the right edge is shortened in the reused rect, e.g. width 200 at progress 25
            // ends at left + 50.
            rect.right = left + (right - left) * progress / 100f;
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
