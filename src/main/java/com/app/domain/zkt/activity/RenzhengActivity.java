/*
 * Real-name verification screen where the user enters a name and ID number and picks a front and
 * back ID photo. Tapping a photo area opens the gallery with code 1225 or 1226. onActivityResult
 * then uploads the first picked file with that code. UploadCallback and ImageLoadTask later fill
 * frontUrl or backUrl and the matching preview. Submitting checks the inputs and both stored URLs
 * first, then posts all five values with the user's token.
 */
package com.app.domain.zkt.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.domain.zkt.AppConfig;
import com.app.domain.zkt.R;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;
import com.app.domain.zkt.util.HttpUploader;
import com.app.domain.zkt.util.RegexUtil;
import com.kongzue.dialog.interfaces.OnBackClickListener;
import com.kongzue.dialog.v3.WaitDialog;

import java.util.HashMap;
import java.util.List;

/**
 * Description: 认证
 */
public class RenzhengActivity extends BaseActivity {


    ImageView imageTopBack;
    TextView textTopTitle;

    EditText etName;
    EditText etIdCard;
    /**
     * ivFront, ivBack, frontUrl and backUrl are package-visible so ImageLoadTask can write them
     * after an upload.
     */
    ImageView ivFront;
    ImageView ivBack;
    String frontUrl;
    String backUrl;
    /**
     * validateInput fills realName and idCard and submit reads them, so submit depends on
     * validateInput having just run.
     */
    private String realName;
    private String idCard;


    /**
     * UploadCallback closes this dialog through TipDialog.dismiss once the upload ends. The
     * request code travels inside the callback so the result reaches the matching side.
     */
    private void uploadImage(String path,int requestCode) {
        WaitDialog.show((AppCompatActivity) activity, "加载中")
                .setOnBackClickListener(new OnBackClickListener() {
                    @Override
                    public boolean onBackClick() {
                        return true;
                    }
                });
        // The file is sent under the form field name "file" with an empty map of extra fields.
        HttpUploader.uploadImage(AppConfig.serverUrl + "api/common/upload", "file", path, new HashMap(), new UploadCallback(this,requestCode));
    }

    /**
     * Opens a single-image gallery picker that also offers the camera. The given code comes back
     * unchanged in onActivityResult.
     */
    private void showPicker(int requestCode) {
        // 配置图片选择器并以 requestCode 打开
        com.luck.picture.lib.PictureSelectionModel selector =  com.luck.picture.lib.PictureSelector.create(this).openGallery(1);
        selector.maxSelectNum(1);
        selector.minSelectNum(1);
        selector.imageSpanCount(4);
        selector.selectionMode(1);
        selector.previewImage(true);
        selector.isCamera(true);
        selector.isZoomAnim(true);
        selector.sizeMultiplier(0.5f);
        selector.isGif(true);
        selector.compress(false);
        selector.synOrAsy(true);
        selector.forResult(requestCode);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_renzheng;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        textTopTitle.setText("实名认证");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two photo codes count as image picks; any other result goes to the superclass
        // only.
        boolean isSelectImage = false;
        switch (requestCode) {
            case 1225:
                isSelectImage = true;
                break;
            case 1226:
                isSelectImage = true;
                break;
            default:
                break;

        }
        if (isSelectImage && resultCode == Activity.RESULT_OK) {
            List<com.luck.picture.lib.entity.LocalMedia> list = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);
            // A missing or empty selection shows a toast and uploads nothing, so that side keeps
            // its earlier URL.
            if (list == null || list.size() == 0) {
                showToast("选择图片失败，请重新选择");
                return;
            }
            // Only the first entry's path is used, which fits the picker's limit of one image.
            uploadImage(list.get(0).getPath(),requestCode);
        }
    }

    /**
     * The checks run in order and stop at the first failure: both fields non-blank, an ID exactly
     * 15 or 18 characters long, then both photo URLs present. For example, a 17-character ID fails
     * the second check, so the photo check never runs.
     */
    private boolean validateInput() {
        String msg = "";
        realName = etName.getText().toString();
        idCard = etIdCard.getText().toString();
        if (RegexUtil.isBlank(realName) || RegexUtil.isBlank(idCard)) {
            msg = "请输入姓名和身份证号码";
        } else if (idCard.length() != 15 && idCard.length() != 18) {
            msg = "请输入正确的身份证号码";
        } else if (RegexUtil.isBlank(frontUrl) || RegexUtil.isBlank(backUrl)) {
            msg = "请上传身份证照片";
        } else {
            return true;
        }
        showToast(msg);
        return false;

    }


    /**
     * Sends the values captured by the last validateInput together with the current token. The
     * server message is shown as a toast whatever the result code.
     */
    private void submit() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", UserManager.getToken());
        params.put("realname", realName);
        params.put("idcard", idCard);
        params.put("front_view", frontUrl);
        params.put("back_view", backUrl);
        HttpApi.realnameAuth(this, params, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder result) {
                if ("1".equals(result.getCode())) {
                    showToast(result.getMsg());
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Handles the clicks wired up in the view binding. The two photo areas open the picker with
     * their side's code. Submit runs only when validation passes.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (validateInput()) {
                    submit();
                }
                break;
            case R.id.ll_font:
                showPicker(1225);
                break;
            case R.id.ll_back:
                showPicker(1226);
                break;
            case R.id.image_top_back:
                finish();
        }
    }
}
