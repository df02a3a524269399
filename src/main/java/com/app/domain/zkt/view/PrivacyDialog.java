/*
 * Modal dialog that shows a title, a message with two clickable policy links, and a pair of
 * buttons whose taps are passed to a ButtonListener. Callers chain the setters and then call show.
 * On first display, show lets Dialog run onCreate, which inflates the layout and finds the views,
 * and it then refills the views from the stored fields. Setter changes therefore reach the screen
 * only on the next show, and the button handlers never dismiss the dialog themselves.
 */
package com.app.domain.zkt.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.base.BaseActivity;

public class PrivacyDialog extends Dialog {
    /**
     * Kept for the link spans, which cast it to BaseActivity, so the dialog must be built with a
     * BaseActivity or updateViews fails with a ClassCastException.
     */
    private final Context context;

    /**
     * When true, only the negative button and the divider line are hidden; the positive button
     * stays visible.
     */
    private boolean hideButtons = false;
    public ButtonListener listener;
    private String title;
    private Button negativeButton;
    private Button positiveButton;
    private String negativeText;
    private String positiveText;
    private TextView titleView;
    private TextView messageView;
    private View columnLine;

    public PrivacyDialog(final Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    /**
     * Handlers read the listener field at tap time, so a listener set after onCreate is still
     * used; with none set, taps do nothing.
     */
    private void bindListeners() {
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositiveClick();
                }
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNegativeClick();
                }
            }
        });
    }

    private void bindViews() {
        negativeButton = findViewById(R.id.negtive);
        positiveButton = findViewById(R.id.positive);

        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.message);
        columnLine = findViewById(R.id.column_line);
    }

    /**
     * Needs bindViews to have run first, since every view field is null until then.
     */
    private void updateViews() {
        // Null and empty titles both hide the title view with GONE, so it takes no space in the
        // layout.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        SpannableStringBuilder ssbMessage = new SpannableStringBuilder("");
        // Offsets are character positions in the message, end exclusive: characters 17 to 22 open
        // policy 1 and 24 to 29 open policy 2. EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge out of the link.
        ssbMessage.setSpan(new LinkSpan((BaseActivity) context, 1), 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssbMessage.setSpan(new LinkSpan((BaseActivity) context, 2), 24, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView never passes taps to the ClickableSpans; the
        // transparent highlight removes the tinted background on a pressed link.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setHighlightColor(Color.TRANSPARENT);
        messageView.setText(ssbMessage);
        // A null or empty label falls back to the default text.
        positiveButton.setText(!TextUtils.isEmpty(positiveText) ? positiveText : "");
        negativeButton.setText(!TextUtils.isEmpty(negativeText) ? negativeText : "");
        if (hideButtons) {
            columnLine.setVisibility(View.GONE);
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            columnLine.setVisibility(View.VISIBLE);
        }
    }

    public PrivacyDialog setListener(ButtonListener listener) {
        this.listener = listener;
        return this;
    }

    public PrivacyDialog setDialogTitle(String title) {
        this.title = title;
        return this;
    }

    public PrivacyDialog setHideButtons(boolean hide) {
        this.hideButtons = hide;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_dialog_layout);
        // Touching outside does not close the dialog; cancelling with the back button keeps the
        // Dialog default.
        setCanceledOnTouchOutside(false);
        // Order matters: updateViews and bindListeners both use the views that bindViews looks up.
        bindViews();
        updateViews();
        bindListeners();
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show so that on the first call onCreate has already bound the views; on
        // that first call the views are filled twice.
        updateViews();
    }

    public interface ButtonListener {
        void onNegativeClick();

        void onPositiveClick();
    }
}
