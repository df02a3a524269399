/*
 * Sends one typed text by SMS to every contact in the shared list held by BaseApplication. After
 * checking for blank text and an empty list, it asks for confirmation. The OK button requests the
 * SEND_SMS permission. Only when it is granted does the loop send to each contact, mark the
 * contact as messaged and save it. The screen then closes.
 */
package com.app.domain.zkt.activity;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.base.BaseApplication;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.bean.db.MapPoiBean;
import com.app.domain.zkt.util.RegexUtil;
import com.blankj.utilcode.util.PermissionUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.Collections;

/*** 
 * fun: 
 *   群发短信
 */
public class SendMsgAcitvity extends BaseActivity {

    TextView textTopTitle;
    TextView textSelectNum;
    EditText edtSendContext;
    private SmsManager smsManager;

    /**
     * This is the application-wide list itself, not a copy, so marking entries here changes the
     * shared objects.
     */
    private ArrayList<MapPoiBean> contacts;

    String[] permissions = new String[]{
            Manifest.permission.SEND_SMS
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_msg;
    }

    @Override
    protected void initViews() {
        contacts = BaseApplication.mapPoiList;
    }

    @Override
    protected void initData() {
        textTopTitle.setText("群发短信");
        // A null list shows a count of 0.
        textSelectNum.setText((contacts != null ? contacts.size() : 0) + "");
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_msg:
                String msg = "";
                // Blank text is checked before the contact count, so when both are missing only
                // the text prompt appears.
                if (RegexUtil.isBlank(edtSendContext.getText().toString())) {
                    msg = "请先填写发送内容";
                } else if (contacts.size() == 0) {
                    msg = "请先选择联系人";
                } else {
                    MessageDialog.show(this, "提示", "是否发送短信", "发送", "取消")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    // All sending happens inside the permission callback, so
                                    // nothing is sent unless SEND_SMS is granted.
                                    PermissionUtils permission = PermissionUtils.permission(permissions);
                                    permission.callback(new PermissionUtils.SimpleCallback() {
                                        @Override
                                        public void onGranted() {
                                            smsManager = SmsManager.getDefault();
                                            for (MapPoiBean bean : contacts) {
                                                // divideMessage splits the text into SMS-sized
                                                // parts. For example, a text needing three parts
                                                // gets a list of three copies of this one sent
                                                // intent, because sendMultipartTextMessage takes one
                                                // per part.
                                                PendingIntent sentPI = PendingIntent.getActivity(activity, 0, new Intent(), 0);
                                                // A text longer than one SMS goes as several parts.
                                                ArrayList<String> parts = smsManager.divideMessage(edtSendContext.getText().toString());
                                                smsManager.sendMultipartTextMessage(bean.getPhone(), null, parts, new ArrayList<>(Collections.nCopies(parts.size(), sentPI)), null);
                                                // Each contact is flagged and saved right after its
                                                // send call, before any delivery result is known.
                                                bean.setMsg(true);
                                                bean.update();
                                            }
                                            // Success is reported once the loop has handed every
                                            // message to SmsManager.
                                            baseDialog.doDismiss();
                                            showToast("发送成功");
                                            finish();
                                        }

                                        @Override
                                        public void onDenied() {
                                            showToast("当前应用没有发送短信权限，请先获取短信权限再进行发送");
                                        }
                                    });
                                    // The request starts only after the callback is attached, so
                                    // the result reaches it.
                                    permission.request();
                                    return true;
                                }
                            });
                    // Returning here skips the toast below; the dialog carries the rest of the
                    // flow.
                    return;
                }
                showToast(msg);
                break;
            case R.id.image_top_back:
                finish();
        }
    }


}
