/*
 * Butter Knife-style binding for ShareCodeFragment. The constructor looks up seven views in the
 * inflated layout, stores them in the fragment's package-visible fields, and routes three buttons
 * to fragment.onClick. unbind reverses this by clearing the fields and detaching the listeners.
 * The fragment's network callbacks rely on this teardown and check the fragment's unbinder to
 * avoid touching cleared views.
 */
package com.app.domain.zkt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;

public class ShareCodeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null to detect a second call.
     */
    private ShareCodeFragment target;

    /**
     * Button references are kept only so unbind can remove their listeners.
     */
    private View btnShare;
    private View btnBind;
    private View btnCopy;

    @UiThread
    public ShareCodeFragment_ViewBinding(final ShareCodeFragment fragment, View source) {
        this.target = fragment;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted string names the field in that error.
        fragment.textMyCode = Utils.findRequiredViewAsType(source, R.id.text_my_code, "field 'textMyCode'", TextView.class);
        fragment.imageCode = Utils.findRequiredViewAsType(source, R.id.image_code, "field 'imageCode'", ImageView.class);
        fragment.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        fragment.layoutMyInviter = Utils.findRequiredViewAsType(source, R.id.layout_my_inviter, "field 'layoutMyInviter'", LinearLayout.class);
        fragment.layoutMyEdtInviter = Utils.findRequiredViewAsType(source, R.id.layout_my_edt_inviter, "field 'layoutMyEdtInviter'", LinearLayout.class);
        fragment.textInviterNickname = Utils.findRequiredViewAsType(source, R.id.text_inviter_nickname, "field 'textInviterNickname'", TextView.class);
        fragment.textInviterId = Utils.findRequiredViewAsType(source, R.id.text_inviter_id, "field 'textInviterId'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_doshare, "method 'onClick'");
        btnShare = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself, so a
        // fast double tap reaches onClick once. The same holds for the two buttons below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bind_share, "method 'onClick'");
        btnBind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onClick'");
        btnCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareCodeFragment target = this.target;
        // A second unbind throws instead of silently clearing the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound view field in the fragment is null. Code that runs later must
        // check for this before touching views.
        target.textMyCode = null;
        target.imageCode = null;
        target.edtCode = null;
        target.layoutMyInviter = null;
        target.layoutMyEdtInviter = null;
        target.textInviterNickname = null;
        target.textInviterId = null;

        // Removing the listeners drops the buttons' references to the fragment.
        btnShare.setOnClickListener(null);
        btnShare = null;
        btnBind.setOnClickListener(null);
        btnBind = null;
        btnCopy.setOnClickListener(null);
        btnCopy = null;
    }
}
