/*
 * Shows one merchant listing. The list item passed as the "bean" extra supplies the top-bar title
 * and the id for getMerchantDetails. Gson parses the detail reply into detailBean, which fills the
 * image, title, address, phone and introduction. The content stays hidden until a reply arrives,
 * and a failed load closes the screen. The VIP banner is shown only to non-VIP users. The phone
 * button dials after a confirmation for VIP users and otherwise offers VipActivity.
 */
package com.app.domain.zkt.activity;

import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.StringHolder;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.bean.TradingDetailBean;
import com.app.domain.zkt.bean.TradingListBean;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.util.PhoneUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.util.BaseDialog;

import java.util.HashMap;

public class TradingDetailActivity extends BaseActivity {
    ImageView iamgeTraing;
    TextView textTitle;
    TextView textLoction;
    TextView textPhone;
    TextView textInfo;
    Button btnVip;
    LinearLayout layoutVip;
    LinearLayout btnPhone;
    RelativeLayout layoutBase;
    TextView textTopTitle;
   /**
    * Required extra. initData reads its title and id without a null check.
    */
   private TradingListBean.DataBean listBean;
   /**
    * Stays null until a load succeeds. The phone dialog and the dial action read it.
    */
   private TradingDetailBean detailBean;
    @Override
    public int getLayoutId() {
        return R.layout.activity_traing_detail;
    }

    @Override
    protected void initViews() {
        listBean = (TradingListBean.DataBean) getIntent().getSerializableExtra("bean");
    }
    @Override
    protected void initData() {
        // Hidden so that empty views are not shown before the detail arrives.
        layoutBase.setVisibility(View.GONE);
        textTopTitle.setText(listBean.getTitle());
        loadDetail();

    }
    private  void loadDetail(){
        HashMap params = new HashMap<>();
        // Concatenating with "" sends the id as a string, e.g. 42 becomes "42".
        params.put("id", ""+listBean.getId() );
        params.put("token", UserManager.getToken() );
        HttpApi.getMerchantDetails(this, params, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder response) {
                // Made visible for any reply, but a non-"1" code then shows a toast and finishes.
                layoutBase.setVisibility(View.VISIBLE);
                if ("1".equals(response.getCode())) {
                    // Parses the data part of the reply. The views below are filled from
                    // detailBean, not from the list item.
                    detailBean = new com.google.gson.Gson().fromJson(response.getData(), TradingDetailBean.class);
                    RequestBuilder<Drawable> builder = Glide.with(activity).load(detailBean.getImage());
                    builder.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL));
                    builder.apply(new RequestOptions());
                    builder.into(iamgeTraing);
                    textInfo.setText(detailBean.getIntroduction());
                    // Shows the upgrade banner only to non-VIP users, and hides it for VIP users.
                    if (!UserManager.isVip()){
                        layoutVip.setVisibility(View.VISIBLE);
                    }else {
                        layoutVip.setVisibility(View.GONE);
                    }
                    textTitle.setText( detailBean.getTitle() );
                    textLoction.setText( detailBean.getAddress());
                    textPhone.setText( detailBean.getPhone());
                } else {
                    showToast("数据加载失败！");
                    finish();
                }
            }

            @Override
            public void onError(String errorMessage) {
                showToast("数据加载失败！");
                finish();
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_top_back:
                finish();
                break;
            // The VIP button and the banner both lead to VipActivity.
            case R.id.btn_vip:
            case R.id.layout_vip:
              openActivity(VipActivity.class);
              break;
            case R.id.btn_phone:
                // VIP users confirm the number before dialing. Other users get an offer to open
                // VipActivity instead.
                if (UserManager.isVip()) {
                    com.kongzue.dialog.v3.MessageDialog.show((AppCompatActivity) activity, "提示", "是否拨打号码：" + detailBean.getPhone(), "拨打", "取消").
                            setOnOkButtonClickListener(new com.kongzue.dialog.interfaces.OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    // Dials detailBean's phone, the same number shown in the
                                    // prompt, and then closes the dialog.
                                    PhoneUtils.dial(activity,detailBean.getPhone());
                                    baseDialog.doDismiss();
                                    return true;
                                }
                            });
                }else {
                    com.kongzue.dialog.v3.MessageDialog.show((AppCompatActivity) activity, "提示", "该功能需要vip才能使用，是否开通vip进行使用", "充值", "取消").
                            setOnOkButtonClickListener(new com.kongzue.dialog.interfaces.OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    openActivity(VipActivity.class);
                                    baseDialog.doDismiss();
                                    return true;
                                }
                            });
                }
                break;
        }
    }
}
