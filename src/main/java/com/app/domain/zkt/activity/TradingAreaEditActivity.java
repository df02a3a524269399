/*
 * Creates or edits a merchant listing through a form with a title, cover image, region, street
 * address, phone and introduction. The "mode" extra picks the path: 1 starts with an empty form
 * and submits through addMerchantInfo, and 2 fills the form from the serialized "bean" extra and
 * submits through editMerchantInfo with the bean's id. A picked cover is shown at once and
 * uploaded straight away. Only the URL the server returns is kept in imageUrl and sent on submit.
 * The region comes from a city picker popup that dims the window while it is open, and submit
 * reports only the first empty field.
 */
package com.app.domain.zkt.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.domain.zkt.AppConfig;
import com.app.domain.zkt.R;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.bean.MyTradingBean;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;
import com.app.domain.zkt.util.HttpUploader;
import com.app.domain.zkt.util.RegexUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v3.TipDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.miles.zcstc.fingerdemo.JDCityPicker;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;
import okhttp3.Callback;

import org.json.JSONException;
import org.json.JSONObject;

public class TradingAreaEditActivity extends BaseActivity {


    /**
     * These view fields are assigned by TradingAreaEditActivity_ViewBinding and set back to null
     * by its unbind.
     */
    TextView textTopTitle;
    EditText edtTitle;
    ImageView btnUploadImg;
    LinearLayout btnSelectPostion;
    TextView textPostion;
    EditText editAddressDetail;
    EditText editPhone;
    EditText editInfo;
    /**
     * 1 adds a listing. On submit, any other value takes the edit path and reads bean's id, but
     * only 2 fills the form in initData.
     */
    private int mode = 1;
    private String province;//省
    private String city;//城市
    /**
     * Holds the empty string when the picker returns "全市" as the area.
     */
    private String district;//地区
    /**
     * Server URL of the cover, not a local path. Submit stops with a message while this is blank,
     * so a picked image counts only after its upload succeeds.
     */
    private String imageUrl;
    /**
     * Listing being edited. It must be present whenever mode is not 1, because initData (mode 2)
     * and the edit submit dereference it.
     */
    private MyTradingBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trading_area_edit;
    }

    @Override
    protected void initViews() {
        // Falls back to 1 when the extra is absent, so a plain launch opens an empty add form.
        mode = getIntent().getIntExtra("mode", 1);
        bean = (MyTradingBean) getIntent().getSerializableExtra("bean");
    }
   //调整透明度
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void initData() {
        //设置标题
        textTopTitle.setText("信息编辑");
        // Edit mode copies the region parts and image URL into the fields, so a submit without
        // changes sends the old values back.
        if (2 == mode) {
            /**修改窗口：*把之前的数据传入值对应的地方
             * */
           province = bean.getProvince();
           imageUrl = bean.getImage();
           district = bean.getDistrict();
           city = bean.getCity();
            // The label joins the parts with single spaces, e.g. "P C D". On submit, only this
            // label being non-blank is checked, not each part.
            textPostion.setText(province + " " + city + " " + district);
            editInfo.setText(bean.getIntroduction());
            editPhone.setText(bean.getPhone());
            editAddressDetail.setText(bean.getAddress());
            edtTitle.setText(bean.getTitle());
            // Shows the stored cover from its URL. imageUrl already holds that URL, so the old
            // cover is kept unless a new upload succeeds.
            RequestBuilder<Drawable> builder = Glide.with(activity).load(bean.getImage());
            builder.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL));
            builder.apply(new RequestOptions());
            builder.into(btnUploadImg);
        }
    }
    /**
     * Result of the last gallery pick. Only element 0 is used, and onClick clears it before each
     * new pick.
     */
    private List<LocalMedia> selectedImages;//保存选择的图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 188 is the request code passed to forResult when the gallery is opened.
            if (requestCode == 188) {
                selectedImages = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);
                //选择完成返回
                if (selectedImages != null && selectedImages.size() != 0) {
                    // The preview comes from the local path before the upload runs, and imageUrl
                    // changes only when the server replies with success.
                    RequestBuilder<Drawable> builder = Glide.with(activity).load(selectedImages.get(0).getPath());
                    builder.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL));
                    builder.apply(new RequestOptions());
                    builder.into(btnUploadImg);
                    HashMap<String, String> params = new HashMap<>();
                    // The back-click listener returns true, which consumes back presses while the
                    // wait dialog is shown. Each upload callback calls TipDialog.dismiss when it
                    // ends.
                    com.kongzue.dialog.v3.WaitDialog.show((AppCompatActivity) activity,"加载中")
                            .setOnBackClickListener(new com.kongzue.dialog.interfaces.OnBackClickListener() {
                        @Override
                        public boolean onBackClick() {
                            return true;
                        }
                    });
                    // Sends the chosen file under the multipart field name "file", with an empty
                    // params map, to the common upload endpoint.
                    HttpUploader.uploadImage(AppConfig.serverUrl + "api/common/upload", "file",selectedImages.get(0).getPath(), params,
                            new Callback() {
                                @Override
                                public void onFailure(okhttp3.Call call, IOException e) {
                                    showToast("文件上传失败：" + e.getMessage());
                                    TipDialog.dismiss();
                                }
                                @Override
                                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                                    String responseData = response.body().string();
                                    try {
                                        JSONObject jsonObject = new JSONObject(responseData);
                                        // Success needs code to read as the string "1". For
                                        // example, {"code":"1","data":{"url":"u"}} sets imageUrl
                                        // to "u", and any other code is shown in the failure
                                        // toast.
                                        if ("1".equals(jsonObject.getString("code")))//成功状态码
                                        {
                                           imageUrl = jsonObject.getJSONObject("data").getString("url");
                                        } else {
                                            showToast("文件上传失败：" + jsonObject.getString("code"));
                                        }
                                    } catch (JSONException e) {
                                        // A body that is not JSON, or lacks "code" or "data.url",
                                        // lands here and is reported. imageUrl is left as it was.
                                        showToast("文件上传失败：" + e.getMessage());
                                        e.printStackTrace();
                                    }finally {
                                        // Runs after success, after a bad code and after a parse
                                        // error, so the dialog is dismissed on each of these
                                        // paths.
                                        TipDialog.dismiss();
                                    }
                                }
                            }
                    );
                } else {
                    // Reached when the picker reports RESULT_OK but returns no media.
                    showToast("选择图片失败，请重新选择");
                }
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_top_back:
                finish();
                break;
            case R.id.btn_upload_img:
                selectedImages = null;
                // Sets up a pick of exactly one image (the minimum and maximum are both 1), with
                // camera, preview and compression. The result comes back to onActivityResult under
                // code 188.
                com.luck.picture.lib.PictureSelectionModel model = com.luck.picture.lib.PictureSelector.create(this)
                        .openGallery(1);
                model.maxSelectNum(1);
                model.minSelectNum(1);
                model.imageSpanCount(4);
                model.selectionMode(1);
                model.previewImage(true);
                model.isCamera(true);
                model.isZoomAnim(true);
                model.sizeMultiplier(0.5f);
                model.isGif(true);
                model.compress(true);
                model.synOrAsy(true);
                model.forResult(188);//请求码
                break;
            case R.id.btn_select_postion:
                // Dims the activity while the picker is up. The dismiss listener restores full
                // opacity, whether the user picks a region or closes the picker.
                setWindowAlpha(0.7f);
                JDCityPicker cityPick = new JDCityPicker(this, new JDCityPicker.onCitySelect() {

                    @Override
                    public void onSelect(String province, String city, String area) {
                        TradingAreaEditActivity.this.province = province;
                        TradingAreaEditActivity.this.city = city;
                        TradingAreaEditActivity.this.district = area;
                        // "全市" clears the district. For example, ("P", "C", "全市") stores district
                        // "" and shows the label "P C ".
                        if ("全市".equals(area)) {
                            TradingAreaEditActivity.this.district = "";
                            area ="";
                        }
                        textPostion.setText(province + " " + city + " " + area );
                    }
                }, false, true);
                cityPick.showAtLocation(textPostion, Gravity.BOTTOM, 0, 0);
                cityPick.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // 恢复窗口透明度
                        setWindowAlpha(1.0f);
                    }
                });

                break;
            case R.id.btn_add:
                // Parameters are only filled once every check below has passed. Otherwise the map
                // stays unused.
                HashMap params = new HashMap<>();
                String showMeaasge = "";
                // Fields are checked in on-screen order, and only the first blank one is reported.
                // With both the title and the cover missing, the user sees only the title message.
                if (RegexUtil.isBlank(edtTitle.getText().toString())) {
                    showMeaasge = "请填写标题";
                } else if (RegexUtil.isBlank(imageUrl)) {
                    showMeaasge = "请选择封面";
                } else  if(RegexUtil.isBlank(textPostion.getText().toString())){
                    showMeaasge = "请选择地址";
                }else if (RegexUtil.isBlank(editAddressDetail.getText().toString())) {
                    showMeaasge = "请填详细地址";
                } else if (RegexUtil.isBlank(editPhone.getText().toString())) {
                    showMeaasge = "请输入手机号";
                } else if (RegexUtil.isBlank(editInfo.getText().toString())) {
                    showMeaasge = "请输入简介";
                } else {
                    // Mode 1 creates a record. Every other mode updates bean's record, using the
                    // same fields plus its id.
                    if (mode == 1) {
                        params.put("title", edtTitle.getText().toString());
                        params.put("image", imageUrl);
                        params.put("province", province);
                        params.put("city", city);
                        params.put("district", district);
                        params.put("address", editAddressDetail.getText().toString());
                        params.put("phone", editPhone.getText().toString());
                        params.put("introduction", editInfo.getText().toString());
                        params.put("token", UserManager.getToken());
                        HttpApi.addMerchantInfo(activity, params, new HttpClient.ResultCallback() {
                            @Override
                            public void onSuccess(StringHolder response) {
                                // On code "1", the server's message is shown and the screen
                                // closes. Any other code leaves the form open with the message
                                // shown.
                                if ("1".equals(response.getCode())) {
                                    showToast(response.getMsg());
                                    finish();
                                } else {
                                    showToast(response.getMsg());
                                }
                            }

                            @Override
                            public void onError(String errorMessage) {
                                showToast(errorMessage);
                            }
                        });
                    } else {
                        // The id tells the server which record to update. The remaining keys match
                        // the add request.
                        params.put("id", bean.getId() );
                        params.put("title", edtTitle.getText().toString());
                        params.put("image", imageUrl);
                        params.put("province", province);
                        params.put("city", city);
                        params.put("district", district);
                        params.put("address", editAddressDetail.getText().toString());
                        params.put("phone", editPhone.getText().toString());
                        params.put("introduction", editInfo.getText().toString());
                        params.put("token", UserManager.getToken());
                        HttpApi.editMerchantInfo(activity, params, new HttpClient.ResultCallback() {
                            @Override
                            public void onSuccess(StringHolder response) {
                                if ("1".equals(response.getCode())) {
                                    // The edit path shows a fixed success text instead of the
                                    // server's message.
                                    showToast("修改成功");
                                    finish();
                                } else {
                                    showToast(response.getMsg());
                                }
                            }

                            @Override
                            public void onError(String errorMessage) {
                                showToast(errorMessage);
                            }
                        });
                    }

                }
                // showMeaasge is non-blank only when a check failed. Requests that were sent
                // report through their own callbacks.
                if (!RegexUtil.isBlank(showMeaasge)) {
                    showToast(showMeaasge);
                }
                break;
        }
    }
}
