package com.app.domain.zkt.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.app.domain.zkt.R;

/**
 * Help dialog of the client database screen: explains the row flags, the filters and what needs a
 * VIP. The only button closes it.
 */
public class ClientTipDialog extends Dialog {

    public ClientTipDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_client_tip);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
