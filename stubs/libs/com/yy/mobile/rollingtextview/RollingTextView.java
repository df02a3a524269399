// Stand-in for RollingTextView (com.yy.mobile.rollingtextview, not served on Maven Central): only the members zkt calls.
package com.yy.mobile.rollingtextview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line text view. When its text changes, each changed character rolls up to the new one,
 * through the characters between them when both are in one char order (digits always are). Reads
 * android:textSize, android:textColor, android:gravity and android:text from its layout.
 */
public class RollingTextView extends View {

    private static final char EMPTY = 0;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> mCharOrders = new ArrayList<>();
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 1f);
    private CharSequence mText = "";
    private CharSequence mPreviousText = "";
    private float mProgress = 1f;
    private int mGravity = Gravity.START | Gravity.TOP;

    public RollingTextView(Context context) {
        this(context, null);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCharOrders.add("0123456789");
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        int textColor = Color.BLACK;
        if (attrs != null) {
            // Sorted by attribute id, as obtainStyledAttributes needs.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize,
                    android.R.attr.textColor, android.R.attr.gravity, android.R.attr.text});
            textSize = a.getDimension(0, textSize);
            ColorStateList colors = a.getColorStateList(1);
            if (colors != null) {
                textColor = colors.getDefaultColor();
            }
            mGravity = a.getInt(2, mGravity);
            CharSequence text = a.getText(3);
            if (text != null) {
                mText = text;
            }
            a.recycle();
        }
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(textColor);
        mAnimator.setDuration(750L);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    public void setText(CharSequence text) {
        mAnimator.cancel();
        mPreviousText = mText;
        mText = text == null ? "" : text;
        requestLayout();
        if (mAnimator.getDuration() > 0 && !mPreviousText.toString().equals(mText.toString())) {
            mProgress = 0f;
            mAnimator.start();
        } else {
            mProgress = 1f;
            invalidate();
        }
    }

    public CharSequence getText() {
        return mText;
    }

    public void setAnimationDuration(long duration) {
        mAnimator.setDuration(duration);
    }

    public void setAnimationInterpolator(Interpolator interpolator) {
        mAnimator.setInterpolator(interpolator);
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        mAnimator.addListener(listener);
    }

    /**
     * Adds characters that roll through each other in the given order, like the digits do.
     */
    public void addCharOrder(CharSequence orderList) {
        mCharOrders.add(orderList.toString());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = Math.max(mTextPaint.measureText(mText.toString()), mTextPaint.measureText(mPreviousText.toString()));
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        int width = (int) Math.ceil(textWidth) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String from = mPreviousText.toString();
        String to = mText.toString();
        int columns = Math.max(from.length(), to.length());
        // Right-aligned columns, so units stay over units while a number grows or shrinks.
        char[] fromChars = padStart(from, columns);
        char[] toChars = padStart(to, columns);
        float[] widths = new float[columns];
        float totalWidth = 0;
        for (int i = 0; i < columns; i++) {
            widths[i] = mProgress < 1f ? Math.max(charWidth(fromChars[i]), charWidth(toChars[i])) : charWidth(toChars[i]);
            totalWidth += widths[i];
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int gravity = Gravity.getAbsoluteGravity(mGravity, getLayoutDirection());
        float x;
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.RIGHT:
                x = getPaddingLeft() + contentWidth - totalWidth;
                break;
            case Gravity.CENTER_HORIZONTAL:
                x = getPaddingLeft() + (contentWidth - totalWidth) / 2f;
                break;
            default:
                x = getPaddingLeft();
                break;
        }
        float lineTop;
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM:
                lineTop = getPaddingTop() + contentHeight - lineHeight;
                break;
            case Gravity.CENTER_VERTICAL:
                lineTop = getPaddingTop() + (contentHeight - lineHeight) / 2f;
                break;
            default:
                lineTop = getPaddingTop();
                break;
        }
        float baseline = lineTop - fm.ascent;
        canvas.save();
        canvas.clipRect(getPaddingLeft(), lineTop, getWidth() - getPaddingRight(), lineTop + lineHeight);
        for (int i = 0; i < columns; i++) {
            List<Character> path = charPath(fromChars[i], toChars[i]);
            int steps = path.size() - 1;
            float position = mProgress * steps;
            int step = Math.min((int) position, steps);
            float fraction = position - step;
            drawChar(canvas, path.get(step), x, baseline - fraction * lineHeight);
            if (step < steps) {
                drawChar(canvas, path.get(step + 1), x, baseline + (1f - fraction) * lineHeight);
            }
            x += widths[i];
        }
        canvas.restore();
    }

    private void drawChar(Canvas canvas, char c, float x, float baseline) {
        if (c != EMPTY) {
            canvas.drawText(String.valueOf(c), x, baseline, mTextPaint);
        }
    }

    private float charWidth(char c) {
        return c == EMPTY ? 0 : mTextPaint.measureText(String.valueOf(c));
    }

    private static char[] padStart(String text, int length) {
        char[] chars = new char[length];
        int offset = length - text.length();
        for (int i = 0; i < length; i++) {
            chars[i] = i < offset ? EMPTY : text.charAt(i - offset);
        }
        return chars;
    }

    /**
     * The characters a column shows on its way from one character to another: the run between
     * them in a shared char order (where an empty column counts as the order's start), else just
     * the two.
     */
    private List<Character> charPath(char from, char to) {
        List<Character> path = new ArrayList<>();
        if (from == to) {
            path.add(to);
            return path;
        }
        for (String order : mCharOrders) {
            int fromIndex = from == EMPTY ? -1 : order.indexOf(from);
            int toIndex = to == EMPTY ? -1 : order.indexOf(to);
            if ((fromIndex >= 0 || from == EMPTY) && (toIndex >= 0 || to == EMPTY)) {
                int direction = toIndex >= fromIndex ? 1 : -1;
                for (int i = fromIndex; i != toIndex + direction; i += direction) {
                    path.add(i < 0 ? EMPTY : order.charAt(i));
                }
                return path;
            }
        }
        path.add(from);
        path.add(to);
        return path;
    }
}
