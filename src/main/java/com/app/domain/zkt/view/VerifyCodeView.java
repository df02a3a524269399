package com.app.domain.zkt.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.domain.zkt.R;

/**
 * SMS code entry: a row of six boxes, one digit each. The digits are typed into a transparent
 * EditText laid over the boxes, so tapping anywhere on the row opens the number keyboard. The
 * listener hears onComplete when the sixth digit arrives and onClear when a digit is deleted.
 */
public class VerifyCodeView extends FrameLayout {

    private static final int CODE_LENGTH = 6;

    private EditText editText;
    private TextView[] textViews = new TextView[CODE_LENGTH];
    private InputCompleteListener inputCompleteListener;
    private int lastLength;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int margin = (int) (4 * density);
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            textView.setTextColor(getResources().getColor(R.color.black));
            GradientDrawable box = new GradientDrawable();
            box.setColor(Color.WHITE);
            box.setStroke((int) density, getResources().getColor(R.color.colorPrimary));
            box.setCornerRadius(4 * density);
            textView.setBackgroundDrawable(box);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (48 * density), 1);
            params.setMargins(margin, 0, margin, 0);
            boxes.addView(textView, params);
            textViews[i] = textView;
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setBackgroundDrawable(null);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showDigits(s.toString());
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Copies each typed digit into its box, then tells the listener when the row is full or has
     * lost a digit.
     */
    private void showDigits(String content) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            textViews[i].setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
        }
        int length = content.length();
        if (inputCompleteListener != null) {
            if (length == CODE_LENGTH) {
                inputCompleteListener.onComplete();
            } else if (length < lastLength) {
                inputCompleteListener.onClear();
            }
        }
        lastLength = length;
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    /**
     * Fills the boxes with the given code, e.g. one read from the clipboard. A full code reports
     * onComplete like typing it would.
     */
    public void setEditText(String content) {
        editText.setText(content);
        editText.setSelection(editText.getText().length());
    }

    public interface InputCompleteListener {
        void onComplete();

        void onClear();
    }
}
