/*
 * Shows an invitation background image and forwards the user to AgentDetailActivity. initViews
 * reads the "type" extra, which defaults to 0. initData asks the server for the image URLs, and
 * the success callback picks one URL by type and loads it into iamgeAgentBg with Glide. The same
 * type is then passed on when the detail button is clicked, so type must be set before either the
 * response or a click arrives.
 */
package com.app.domain.zkt.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class AgentFristActivity extends BaseActivity{

    @BindView(R.id.iamge_agent_bg)
    ImageView iamgeAgentBg;

    @BindView(R.id.btn_back)
    ImageView btnBack;

    @BindView(R.id.btn_to_detail)
    Button btnToDetail;


    /**
     * 0 selects the entrepreneur image and 1 the agency image. Any other value loads nothing, but
     * it is still forwarded to the detail page.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agentfrist;
    }

    @Override
    protected void initViews() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initData() {
        loadInviteImages();
    }

    //获取邀请图片
    private void loadInviteImages(){
        // The map stays empty, so the request carries no parameters of its own.
        HashMap<String, Object> map = new HashMap<>();
        HttpApi.getInviteImg(this, map, new HttpClient.ResultCallback(){
            @Override
            public void onSuccess(StringHolder json) {
                // Drops the response when unbinder is null, before any bound view is touched.
                if (unbinder == null) return;

                // Only code "1" is handled. Any other code is ignored without feedback.
                if ("1".equals(json.getCode())){

                        try {
                            JSONObject object = new JSONObject(json.getData());
                            // getString throws JSONException when a key is absent. Both keys must
                            // be present even though only one is used, otherwise the catch below
                            // only prints the trace and no image loads.
                            String agencyImg = object.getString("agency_invite_img");
                            String entrepreneurImg = object.getString("entrepreneur_invite_img");

                            // Example: type 1 loads the agency_invite_img URL. The unused
                            // entrepreneur URL still had to parse.
                            switch (type){
                                case 0:
                                    RequestManager requestManager0 = Glide.with(activity);
                                    RequestOptions options0 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                                    RequestBuilder<Drawable> drawableRequestBuilder0 = requestManager0.load(entrepreneurImg);
                                    drawableRequestBuilder0.apply(options0);
                                    drawableRequestBuilder0.apply(new RequestOptions());
                                    drawableRequestBuilder0.into(iamgeAgentBg);
                                    break;
                                case 1:
                                    RequestManager requestManager1 = Glide.with(activity);
                                    RequestOptions options1 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                                    RequestBuilder<Drawable> drawableRequestBuilder1 = requestManager1.load(agencyImg);
                                    drawableRequestBuilder1.apply(options1);
                                    drawableRequestBuilder1.apply(new RequestOptions());
                                    drawableRequestBuilder1.into(iamgeAgentBg);
                                    break;
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                }
            }

            // On a network error nothing happens, so the image view keeps whatever the layout gave
            // it.
            @Override
            public void onError(String error) {

            }
        });
    }

    @OnClick({R.id.btn_back,R.id.btn_to_detail})
    public void onClick(View view){

      switch (view.getId()){
          //返回
          case R.id.btn_back:
              finish();
              break;
          //前往详情页
          case R.id.btn_to_detail:
              // The detail page receives the same "type" key and value that this page was opened
              // with.
              Bundle bundle = new Bundle();
              bundle.putInt("type",type);
              openActivity(AgentDetailActivity.class,bundle);
              break;
      }
    }
}
