// Stand-in for Kongzue DialogV3 (not served on Maven Central): only the members zkt calls.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnBackClickListener;
import com.kongzue.dialog.util.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A small spinner with a message. The back key does not close it; a back listener may handle it.
 * TipDialog.dismiss() closes every wait dialog that is showing.
 */
public class WaitDialog extends BaseDialog {
    static final List<WaitDialog> showing = new ArrayList<>();
    private OnBackClickListener onBackClickListener;

    private WaitDialog() {
    }

    public static WaitDialog show(AppCompatActivity context, String message) {
        final WaitDialog waitDialog = new WaitDialog();
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setPadding(padding / 2, 0, 0, 0);
        layout.addView(textView);

        // A plain android.app.Dialog with a spinner and a text. DialogSettings.style is not read
        // here, unlike Kongzue DialogV3, which draws its dialogs in the chosen style.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                        && waitDialog.onBackClickListener != null
                        && waitDialog.onBackClickListener.onBackClick();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                showing.remove(waitDialog);
            }
        });
        waitDialog.dialog = dialog;
        showing.add(waitDialog);
        dialog.show();
        return waitDialog;
    }

    public WaitDialog setOnBackClickListener(OnBackClickListener listener) {
        onBackClickListener = listener;
        return this;
    }
}
