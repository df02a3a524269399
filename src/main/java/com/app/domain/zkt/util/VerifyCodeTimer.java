/*
 * Drives a countdown on a verification-code TextView: each tick disables it and shows the
 * remaining whole seconds, and the finish makes it clickable again with its own text and the
 * normal background.
 */
package com.app.domain.zkt.util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.app.domain.zkt.R;

/**
 *
 * count down timer for verify code
 *
 */
public class VerifyCodeTimer extends CountDownTimer {

    private TextView textView;
    private Activity activity;

    public VerifyCodeTimer(Activity activity, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

        this.textView = textView;
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取");
        textView.setClickable(true);
        textView.setBackgroundResource(R.drawable.bg_identify_code_normal);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division truncates, so 59500 ms remaining shows 59.
        textView.setText((millisUntilFinished / 1000) + "秒");
        textView.setBackgroundResource(R.drawable.bg_identify_code_press);
        // onFinish does not reset this text color, so the count_down color stays after the
        // countdown ends.
        textView.setTextColor(activity.getResources().getColor(R.color.count_down));
    }
}
