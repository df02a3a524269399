/*
 * Profile screen fragment that shows the logged-in user's avatar, name, id, balance, invite code
 * count, VIP state and unread-news badge, and opens related screens on taps. All loading starts in
 * onResume. A user who is not logged in is sent to the login screen and the host activity closes;
 * otherwise the user-info and balance requests go out together. The user-info callback stores the
 * fetched user both in UserManager and in the user field before loadAvatar, updateButtons and
 * updateVipButtons read from them. initView and initData do nothing.
 */
package com.app.domain.zkt.fragment;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.activity.BlanceActivity;
import com.app.domain.zkt.activity.ClientDataBaseActivity;
import com.app.domain.zkt.activity.CustServiceActivity;
import com.app.domain.zkt.activity.LoginMsgActivity;
import com.app.domain.zkt.activity.MsgActivity;
import com.app.domain.zkt.activity.MyCodeActivity;
import com.app.domain.zkt.activity.MyStartUpVipActivity;
import com.app.domain.zkt.activity.MyTradingAreaActivity;
import com.app.domain.zkt.activity.PionnerActivity;
import com.app.domain.zkt.activity.SettingActivity;
import com.app.domain.zkt.activity.ShareMyCodeActivity;
import com.app.domain.zkt.activity.VipActivity;
import com.app.domain.zkt.base.BaseFragment;
import com.app.domain.zkt.bean.UserBean;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;
import com.app.domain.zkt.util.DateUtils;
import com.app.domain.zkt.util.RegexUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.util.HashMap;

import q.rorbin.badgeview.QBadgeView;

public class MineFragment extends BaseFragment {


    ImageView imgMsg;
    LinearLayout btnGoVip;
    LinearLayout layoutVip;
    TextView textVipEnd;
    TextView textMyBlance;
    TextView textUserId;
    TextView textUserName;
    TextView textUserStatus;
    TextView textMyCode;

    LinearLayout btnMyVip;
    LinearLayout btnMyPioneer;
    LinearLayout btnMyCollect;
    LinearLayout btnMyCode;
    LinearLayout btnMyBlance;

    LinearLayout btnSetting;
    ImageView imageAvatar;
    LinearLayout layoutImgMsg;

    /**
     * Holds the cached user from onResume until the user-info response replaces it.
     */
    private UserBean user;
    /**
     * Replaced with a new badge view on each resume; only the user-info callback binds it to the
     * message icon.
     */
    private QBadgeView badgeView;
    LinearLayout layoutUserinfo;

    private void loadBalance() {
        HashMap<String, String> body = new HashMap<>();
        // The token from UserManager identifies the user to the balance request.
        body.put("token", UserManager.getToken());
        HttpApi.getBalance(getActivity(), body, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder result) {
                if (unbinder == null) {
                    return;
                }
                if ("1".equals(result.getCode())) {
                    // Blank data shows "0"; any other data string is shown as it is.
                    textMyBlance.setText(RegexUtil.isBlank(result.getData()) ? "0" : result.getData());
                }
            }

            @Override
            public void onError(String strErr) {
                // Balance errors show a toast, while user-info errors are dropped silently.
                showToast(strErr);
            }
        });

    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    private void loadUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", UserManager.getToken());
        HttpApi.getUserInfo(getActivity(), params, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder result) {
                if (unbinder == null) {
                    return;
                }
                if ("1".equals(result.getCode())) {

                    // The local user shadows the field until it is copied in below; it takes the
                    // stored token and a logged-in flag before being saved.
                    UserBean user = new Gson().fromJson(result.getData(), UserBean.class);
                    user.setToken(UserManager.getToken());
                    user.setLogin(true);
                    // Saved before updateButtons and updateVipButtons run, since both read
                    // UserManager rather than the user field.
                    UserManager.saveUser(user);
                    MineFragment.this.user = user;
                    loadAvatar();
                    updateButtons();
                    updateVipButtons();
                    textMyCode.setText(RegexUtil.isBlank(MineFragment.this.user.getCdkey_number()) ? "0" : MineFragment.this.user.getCdkey_number());
                    // vip_endtime is taken as seconds and scaled to milliseconds for formatting,
                    // e.g. "1000" becomes 1000000.
                    textVipEnd.setText("会员到期时间：" + DateUtils.formatDate(Long.parseLong(user.getVip().getVip_endtime()) * 1000L));
                    textUserStatus.setText(!RegexUtil.isBlank(MineFragment.this.user.getAgent_address()) ? MineFragment.this.user.getAgent_address() : "");
                    // The badge shows only when hot_news is non-blank and parses to a nonzero
                    // number, e.g. "3" shows 3 at the top end of layoutImgMsg.
                    if (!RegexUtil.isBlank(user.getHot_news()) && Integer.parseInt(user.getHot_news())!= 0 ){
                        badgeView.setBadgeText(user.getHot_news()).bindTarget(layoutImgMsg).setBadgeGravity(Gravity.END | Gravity.TOP);
                    }
                }
            }

            @Override
            public void onError(String strErr) {
            }
        });
    }

    private void updateButtons() {
        // Group 0 shows only the balance tile; group 1 adds the code and VIP tiles and the status
        // text; group 2 also shows the pioneer tile. Any other group leaves visibility as it was.
        int groupId = UserManager.getGroupId();
        switch (groupId) {
            case 0:
                btnMyBlance.setVisibility(View.VISIBLE);
                btnMyPioneer.setVisibility(View.GONE);
                btnMyCode.setVisibility(View.GONE);
                btnMyVip.setVisibility(View.GONE);
                textUserStatus.setVisibility(View.GONE);
                break;
            case 1:
                btnMyBlance.setVisibility(View.VISIBLE);
                btnMyPioneer.setVisibility(View.GONE);
                btnMyCode.setVisibility(View.VISIBLE);
                btnMyVip.setVisibility(View.VISIBLE);
                textUserStatus.setVisibility(View.VISIBLE);

                break;
            case 2:
                btnMyBlance.setVisibility(View.VISIBLE);
                btnMyPioneer.setVisibility(View.VISIBLE);
                btnMyCode.setVisibility(View.VISIBLE);
                btnMyVip.setVisibility(View.VISIBLE);
                textUserStatus.setVisibility(View.VISIBLE);

                break;
        }

    }

    private void updateVipButtons() {
        // VIP users see the VIP panel; others see the button that leads to VipActivity.
        if (UserManager.isVip()) {
            btnGoVip.setVisibility(View.GONE);
            layoutVip.setVisibility(View.VISIBLE);
        } else {
            btnGoVip.setVisibility(View.VISIBLE);
            layoutVip.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the user field, set from the fetched user; the only caller is the user-info callback.
     */
    private void loadAvatar() {
        RequestBuilder<Drawable> avatarRequest = Glide.with(getActivity()).load(user.getAvatar());
        // Each apply adds options to the same request: cache everything on disk, then crop to a
        // circle, before loading into imageAvatar.
        avatarRequest.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL));
        avatarRequest.apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
        avatarRequest.apply(new RequestOptions()).into(imageAvatar);
        textUserName.setText(user.getNickname());
        textUserId.setText("id:"+user.getId());
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {

    }

    public void onClick(View view) {
        Class clazz = null;
        // Several ids here have no field in this class; four of them lead to VipActivity, and an
        // unknown id returns without opening anything.
        switch (view.getId()) {
            case R.id.btn_my_code:
                clazz = MyCodeActivity.class;
                break;
            case R.id.btn_my_vip:
                clazz = MyStartUpVipActivity.class;
                break;
            case R.id.btn_my_blance:
                clazz = BlanceActivity.class;
                break;
            case R.id.btn_my_pioneer:
                clazz = PionnerActivity.class;
                break;
            case R.id.btn_fb:
                clazz = MyTradingAreaActivity.class;
                break;
            case R.id.btn_my_collect:
                clazz = ClientDataBaseActivity.class;
                break;
            case R.id.btn_kf:
                clazz = CustServiceActivity.class;
                break;
            case R.id.btn_go_vip:
            case R.id.btn_renew_vip:
            case R.id.btn_vip:
            case R.id.layout_isvip:
                clazz = VipActivity.class;
                break;
            case R.id.btn_setting:
                clazz = SettingActivity.class;
                break;
            case R.id.img_msg:
                clazz = MsgActivity.class;
                break;
            case R.id.btn_my_share:
                clazz = ShareMyCodeActivity.class;
                break;
            default:
                return;
        }

        openActivity(clazz);
    }

    /**
     * On every resume this makes a fresh badge view, reloads the cached user, checks login, then
     * requests user info and balance when logged in.
     */
    @Override
    public void onResume() {
        super.onResume();
        badgeView = new QBadgeView(getContext());
        user = UserManager.getUser();
        if(!UserManager.isLogin()){
            openActivity(LoginMsgActivity.class);
            // The return stops here, so no request is made for a user who is not logged in.
            getActivity().finish();
            return;
        }
        loadUserInfo();
        loadBalance();
    }
}
