/*
 * Settings screen that opens the verification, password-change and agreement screens and handles
 * logout and account deletion. onClick picks the action from the view id. For logout and deletion
 * it shows a confirmation dialog and attaches the OK handler after the switch. Logout clears the
 * local session without waiting for the server. Deletion clears it only after the server answers
 * with code "1". Agreement links are fetched from the server and opened in a web view.
 */
package com.app.domain.zkt.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.base.activitystack.ActivityStack;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/*** 
 * fun: 
 *   设置
 */
public class SettingActivity extends BaseActivity {

    ImageView imageTopBack;
    TextView textTopTitle;
    LinearLayout btnUpdatePsw;
    LinearLayout btnLoginoff;
    //已实名
    View tvRealNamed;


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        // The verified badge is made visible only for a verified stored user; otherwise its
        // visibility stays as the layout sets it.
        if (UserManager.getUser().isRealNamed())
            tvRealNamed.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        textTopTitle.setText("设置");
    }


    public void onClick(View view) {
        Bundle bundle;
        // dialog and listener stay null in every case that shows no dialog. The check after the
        // switch therefore attaches a listener only for the two confirmation dialogs.
        MessageDialog dialog = null;
        OnDialogButtonClickListener listener = null;
        switch (view.getId()) {
            case R.id.btn_ac_cancel:
             dialog = com.kongzue.dialog.v3.MessageDialog.show((AppCompatActivity) activity, "提示", "注销之后您在平台所有的记录包括收益全部消失，并且不可逆转！", "确定", "取消");
             listener = new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        cancelAccount();
                        return false;
                    }
                };
                break;
            case R.id.btn_renzheng:
                // A user who is already verified gets a toast instead of the verification screen.
                if (UserManager.getUser().isRealNamed())
                    showToast("已实名认证");
                else openActivity(RenzhengActivity.class);
                break;
            case R.id.btn_yszc:
                // btn_yszc requests agreement id 2 and btn_user_xy requests id 1; showAgreement
                // sends the id to the server as given.
                showAgreement(2);
                break;
            case R.id.btn_user_xy:
                showAgreement(1);
                break;
            case R.id.btn_update_psw:
                bundle = new Bundle();
                bundle.putInt("type", 2);
                openActivity(ForgetOrResetPswActivity.class, bundle);
                break;
            case R.id.btn_loginoff:
                dialog = com.kongzue.dialog.v3.MessageDialog.show((AppCompatActivity) activity, "提示", "是否退出登录", "退出", "取消");
                listener = new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("token", UserManager.getToken());
                        // The server's logout result is ignored. Both callbacks are empty and
                        // local logout continues at once, so the user is signed out locally even
                        // if the request fails.
                        HttpApi.logout(activity, params, new HttpClient.ResultCallback() {
                            @Override
                            public void onSuccess(StringHolder result) {
                            }

                            @Override
                            public void onError(String msg) {
                            }
                        });
                        UserManager.logout();
                        // All activities are finished before the login screen opens, so back
                        // cannot return to signed-in screens.
                        ActivityStack.getInstance().finishAllActivities();
                        openActivity(LoginActivity.class);
                        return true;
                    }
                };
                break;
            case R.id.image_top_back:
                finish();
        }
        // Running after the switch lets both dialog cases share one attach step. For example, a
        // tap on btn_update_psw leaves dialog null, so nothing is attached.
        if(dialog!=null)dialog.setOnOkButtonClickListener(listener);

    }

    //注销
    private void cancelAccount() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token",UserManager.getToken());
        HttpApi.cancelAccount(this, params, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder result) {
                // The server message is shown whenever present, even on success. A missing message
                // falls back to a failure text.
                if(result.getMsg()!=null){
                    showToast(result.getMsg());
                }else showToast("注销账号失败");
                // Only code "1" clears the session and returns to login; any other code leaves the
                // user signed in on this screen.
                if ("1".equals(result.getCode())) {
                    UserManager.logout();
                    ActivityStack.getInstance().finishAllActivities();
                    openActivity(LoginActivity.class);
                }
            }

            @Override
            public void onError(String msg) {
                showToast("注销账号失败");
            }
        });
    }

    /**
     * Fetches the agreement for the given id and opens its url in WebviewActivity under the
     * jumpUrl key. Data without a url string throws a JSONException, which is caught and only
     * logged, so nothing opens.
     */
    private void showAgreement(int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", type);
        HttpApi.getProtocol(this, params, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder result) {
                if ("1".equals(result.getCode())) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.getData());
                        String url = jsonObject.getString("url");
                        Bundle bundle = new Bundle();
                        bundle.putString("jumpUrl", url);
                        openActivity(WebviewActivity.class, bundle);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else showToast("协议获取失败");
            }

            @Override
            public void onError(String msg) {

                showToast("协议获取失败");
            }
        });
    }
}
