/*
 * Shows the user's invite code and QR image and offers three actions: copy the code, share a
 * picture of a separate share card, or bind an inviter's code. initView inflates that share card
 * off-screen and calls loadShareInfo. loadShareInfo fills both the visible views and the card from
 * the parsed ShareBean, then shows either the inviter's details or the code entry box. onClick
 * handles the three buttons; binding goes through a confirmation dialog to bindInviter, which
 * reloads the share info on success. Network callbacks that touch views return early once unbinder
 * is null.
 */
package com.app.domain.zkt.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.domain.zkt.AppConfig;
import com.app.domain.zkt.R;
import com.app.domain.zkt.base.BaseFragment;
import com.app.domain.zkt.bean.ShareBean;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;
import com.app.domain.zkt.util.RegexUtil;
import com.app.domain.zkt.util.ViewCapture;
import com.blankj.utilcode.util.IntentUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.kongzue.dialog.util.BaseDialog;

import java.io.File;
import java.util.HashMap;

public class ShareCodeFragment extends BaseFragment {

    TextView textMyCode;
    ImageView imageCode;
    EditText edtCode;
    LinearLayout layoutMyInviter;
    LinearLayout layoutMyEdtInviter;
    TextView textInviterNickname;
    TextView textInviterId;
    private View shareView;
    private ShareBean shareBean;

    /**
     * Only an existing regular file is handed to a share-image intent. A null path makes the File
     * constructor throw; the exception is printed and nothing is shared.
     */
    private void openFile(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (file != null && file.exists() && file.isFile()) {
            Intent intent = IntentUtils.getShareImageIntent(file);
            startActivity(intent);
        }
    }

    /**
     * 绑定邀请码
     */
    private void bindInviter() {
        // Sends the typed code with the session token. A reply code of "1" is the only success
        // case.
        HashMap map = new HashMap<>();
        map.put("code", edtCode.getText().toString());
        map.put("token", UserManager.getToken());
        HttpApi.bindInviter(getActivity(), map, new HttpClient.ResultCallback() {

            @Override
            public void onSuccess(StringHolder rs) {
                // Dropped after unbind(): the reload below needs an attached activity.
                if (unbinder == null) return;
                if ("1".equals(rs.getCode())) {
                    showToast("绑定成功");
                    // Reloading fetches a fresh is_bind_inviter, so the entry box is swapped for
                    // the inviter's nickname and id.
                    loadShareInfo();
                } else {
                    showToast(rs.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        });
    }

    private void loadShareInfo() {
        HashMap map = new HashMap<>();
        map.put("token", UserManager.getToken());
        HttpApi.share(getActivity(), map, new HttpClient.ResultCallback() {

            @Override
            public void onSuccess(StringHolder rs) {
                // A reply that arrives after unbind() (views null) is dropped.
                if (unbinder == null) return;
                if ("1".equals(rs.getCode())) {
                    String result = rs.getData();
                    // shareBean is stored for later use by the copy button, which does nothing
                    // while it is still null.
                    shareBean = new Gson().fromJson(result, ShareBean.class);
                    textMyCode.setText("我的邀请码：" + shareBean.getCode());
                    // These two views come from the off-screen shareView, not the fragment's
                    // layout. The share button captures them into share.png, so they must be
                    // filled here as well.
                    ImageView saveCode = shareView.findViewById(R.id.image_code);
                    TextView saveText = shareView.findViewById(R.id.text_code);
                    // The same QR URL is loaded once for the visible image and once for the share
                    // card, each with disk caching of all data.
                    com.bumptech.glide.RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(getActivity()).load(shareBean.getQrcode());
                    drawableRequestBuilder.apply(new com.bumptech.glide.request.RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL));

                    drawableRequestBuilder.apply(new com.bumptech.glide.request.RequestOptions());
                    drawableRequestBuilder.into(imageCode);
                    com.bumptech.glide.RequestBuilder<Drawable> drawableRequestBuilder1 = Glide.with(getActivity()).load(shareBean.getQrcode());
                    drawableRequestBuilder1.apply(new com.bumptech.glide.request.RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL));
                    drawableRequestBuilder1.apply(new com.bumptech.glide.request.RequestOptions());
                    drawableRequestBuilder1.into(saveCode);
                    saveText.setText("我的邀请码：" + shareBean.getCode());
                    // "0" means no inviter is bound yet, so the entry box is shown. Any other
                    // value, including null, shows the inviter's nickname and id instead.
                    if ("0".equals(shareBean.getIs_bind_inviter())) {
                        layoutMyInviter.setVisibility(View.GONE);
                        layoutMyEdtInviter.setVisibility(View.VISIBLE);
                    } else {
                        layoutMyEdtInviter.setVisibility(View.GONE);
                        layoutMyInviter.setVisibility(View.VISIBLE);
                        textInviterNickname.setText(shareBean.getInviter_nickname());
                        textInviterId.setText(shareBean.getInviter_id());
                    }
                } else {
                    showToast(rs.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        });
    }

    public static ShareCodeFragment newInstance() {
        return new ShareCodeFragment();
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_code;
    }

    @Override
    public void initView(View view) {
        // Inflated with no parent and never added to the screen; it exists only to be rendered
        // into the shared image.
        shareView = LayoutInflater.from(getContext()).inflate(R.layout.layout_share_code_view, null);
        loadShareInfo();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_copy:
                // Nothing to copy until the share info has loaded.
                if (shareBean == null) break;
                // Copies only the bare code, without the label prefix shown on screen.
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", shareBean.getCode());
                cm.setPrimaryClip(mClipData);
                showToast("复制成功");
                break;
            case R.id.btn_doshare:
                // Renders shareView to a bitmap and saves it under AppConfig.imagePath with the
                // name "share". openFile is then given share.png in that same directory; if no
                // file exists there, no share intent starts. A tap before the info has loaded
                // captures the card without its code or QR.
                if (ViewCapture.saveBitmap(ViewCapture.captureView(getActivity(), this.shareView), AppConfig.imagePath, "share")) {
                    openFile(AppConfig.imagePath + File.separator + "share.png");
                }
                break;
            case R.id.btn_bind_share:
                // A blank entry is rejected with a toast and no dialog is shown.
                if (RegexUtil.isBlank(edtCode.getText().toString())) {
                    showToast("邀请码为空，请先输入邀请码再进行绑定");
                } else {
                    // The bind request is sent only from the dialog's OK button, which also
                    // dismisses the dialog. Cancel sends nothing.
                    com.kongzue.dialog.v3.MessageDialog.show((AppCompatActivity) getActivity(), "提示", "是否绑定邀请码：" + edtCode.getText().toString(), "绑定", "取消").setOnOkButtonClickListener(new com.kongzue.dialog.interfaces.OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            bindInviter();
                            baseDialog.doDismiss();
                            return true;
                        }
                    });
                }
                break;
        }
    }
}
