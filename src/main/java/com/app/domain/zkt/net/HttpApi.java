/*
 * Maps each server action to one static call that forwards the caller's Activity, parameter map
 * and callback to HttpClient along with a fixed relative path. Application routes go through
 * HttpClient.post, and the four place searches at the end go through HttpClient.get. No method
 * touches or checks the parameters, so the caller must build the full map that each route expects.
 * Every method returns void, so results arrive only through the ResultCallback.
 */
package com.app.domain.zkt.net;

import android.app.Activity;

import java.util.Map;

/**
 * 功能：接口列表。应用自己的接口以表单 POST 到 AppConfig.serverUrl + 路径，
 * 结果为 code / data / msg；地图地点搜索以 GET 请求，结果为原始 JSON。
 */
public class HttpApi {

    /**
     * 发送短信验证码
     */
    public static void sendSms(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // The map goes out as given; this class adds no keys of its own to any request.
        HttpClient.post(activity, "api/sms/send", params, callback);
    }

    /**
     * 账号密码登录
     */
    public static void login(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // Only sends the request; storing the token and login flag on UserBean is left to the
        // callback.
        HttpClient.post(activity, "api/user/login", params, callback);
    }

    /**
     * 手机验证码登录
     */
    public static void mobileLogin(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // Same follow-up as login: after success, the callback must store the user itself.
        HttpClient.post(activity, "api/user/mobilelogin", params, callback);
    }

    /**
     * 第三方（微信）登录
     */
    public static void thirdLogin(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // Third-party credentials travel in params; nothing here adds or checks them.
        HttpClient.post(activity, "api/user/third", params, callback);
    }

    /**
     * 第三方登录绑定手机号
     */
    public static void bindMobile(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // A separate route under api/user/, so a third-party login and its phone binding are two
        // requests.
        HttpClient.post(activity, "api/user/bindmobile", params, callback);
    }

    /**
     * 找回密码
     */
    public static void resetPwd(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // Like changePwd below, it only forwards; the two differ in path alone.
        HttpClient.post(activity, "api/user/resetpwd", params, callback);
    }

    /**
     * 修改密码
     */
    public static void changePwd(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // Forwards only, so any check that the new entries match must happen before this call.
        HttpClient.post(activity, "api/user/changepwd", params, callback);
    }

    /**
     * 退出登录
     */
    public static void logout(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // Only notifies the server; the user JSON stored in PrefsCache under "user" is not touched
        // here.
        HttpClient.post(activity, "api/user/logout", params, callback);
    }

    /**
     * 注销账号
     */
    public static void cancelAccount(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // As with logout, local user data stays until the caller clears it.
        HttpClient.post(activity, "api/user/cancel", params, callback);
    }

    /**
     * 用户信息
     */
    public static void getUserInfo(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // Fresh profile data comes back through the callback; this method does not replace the
        // stored copy.
        HttpClient.post(activity, "api/user/info", params, callback);
    }

    /**
     * 上传位置
     */
    public static void uploadLocation(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // Sent as a POST like the other app routes, not as a map-service GET.
        HttpClient.post(activity, "api/user/location", params, callback);
    }

    /**
     * 实名认证
     */
    public static void realnameAuth(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // UserBean.isRealNamed is not changed by this call.
        HttpClient.post(activity, "api/user/realname", params, callback);
    }

    /**
     * 余额
     */
    public static void getBalance(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // Balance and the log below share the api/wallet/ prefix with the account and withdraw
        // routes.
        HttpClient.post(activity, "api/wallet/balance", params, callback);
    }

    /**
     * 余额明细
     */
    public static void getMoneyLog(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // Paging keys, if needed, must already be in params; no page number is added here.
        HttpClient.post(activity, "api/wallet/moneylog", params, callback);
    }

    /**
     * 提现账户列表
     */
    public static void getAccount(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // CashAccBean is labelled as a withdrawal account, the same label this list uses.
        HttpClient.post(activity, "api/wallet/accounts", params, callback);
    }

    /**
     * 添加提现账户
     */
    public static void addAccount(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // Nothing is cached here, so the account list must be fetched again to show the new entry.
        HttpClient.post(activity, "api/wallet/addaccount", params, callback);
    }

    /**
     * 删除提现账户
     */
    public static void deleteAccount(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // The account to delete is identified only by what the caller puts in params.
        HttpClient.post(activity, "api/wallet/delaccount", params, callback);
    }

    /**
     * 提现
     */
    public static void withdraw(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // Nothing here refreshes the balance; call getBalance again to see the result.
        HttpClient.post(activity, "api/wallet/withdraw", params, callback);
    }

    /**
     * 提现明细
     */
    public static void getWithdrawLog(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // CashDetailBean carries the same withdrawal-detail label.
        HttpClient.post(activity, "api/wallet/withdrawlog", params, callback);
    }

    /**
     * 会员套餐
     */
    public static void getMerchantVipRules(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // Price is labelled as a membership package, matching this route.
        HttpClient.post(activity, "api/vip/rules", params, callback);
    }

    /**
     * 购买会员
     */
    public static void buyVip(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // The purchase result arrives only through the callback; no state here changes.
        HttpClient.post(activity, "api/vip/buy", params, callback);
    }

    /**
     * 最新开通会员
     */
    public static void getNewVipUserList(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // NewVipBean shares this label, and NoticAdapter turns such entries into bulletin lines.
        HttpClient.post(activity, "api/vip/newusers", params, callback);
    }

    /**
     * 激活码套餐
     */
    public static void getCdkeyRulesList(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // BuyCodeBean shares this label; each package carries two price strings.
        HttpClient.post(activity, "api/cdkey/rules", params, callback);
    }

    /**
     * 激活码可开通的会员时长
     */
    public static void getVipRules(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // CodeDateBean shares this label, one entry per duration.
        HttpClient.post(activity, "api/cdkey/viprules", params, callback);
    }

    /**
     * 购买激活码
     */
    public static void buyCdkey(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // Buys codes only; activating one is the separate call below.
        HttpClient.post(activity, "api/cdkey/buy", params, callback);
    }

    /**
     * 用激活码开通会员
     */
    public static void activateVip(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // Grants membership yet lives under api/cdkey/, not api/vip/.
        HttpClient.post(activity, "api/cdkey/activate", params, callback);
    }

    /**
     * 商圈列表
     */
    public static void getAllMerchantInfo(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // TradingListBean is labelled as the paged trading-area list, matching this route.
        HttpClient.post(activity, "api/merchant/list", params, callback);
    }

    /**
     * 商圈搜索关键词
     */
    public static void getKeywordList(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // KeyWordBean shares this label; each entry is only a name.
        HttpClient.post(activity, "api/merchant/keywords", params, callback);
    }

    /**
     * 商圈详情
     */
    public static void getMerchantDetails(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // TradingDetailBean shares this label.
        HttpClient.post(activity, "api/merchant/detail", params, callback);
    }

    /**
     * 我发布的商圈
     */
    public static void getReleaseList(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // MyTradingBean is labelled as the user's own postings, like this route.
        HttpClient.post(activity, "api/merchant/mine", params, callback);
    }

    /**
     * 发布商圈
     */
    public static void addMerchantInfo(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // Add, edit and delete all post to api/merchant/ and differ only in the last path segment.
        HttpClient.post(activity, "api/merchant/add", params, callback);
    }

    /**
     * 修改商圈
     */
    public static void editMerchantInfo(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // The posting to change must be identified in params along with its new values.
        HttpClient.post(activity, "api/merchant/edit", params, callback);
    }

    /**
     * 删除商圈
     */
    public static void deleteMerchantInfo(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // Removes the posting on the server only; a list already on screen keeps the row until it
        // is reloaded.
        HttpClient.post(activity, "api/merchant/delete", params, callback);
    }

    /**
     * 资讯列表
     */
    public static void getArticleList(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // NewsBean shares this label; its paging counters are ints.
        HttpClient.post(activity, "api/article/list", params, callback);
    }

    /**
     * 首页轮播图
     */
    public static void getBanner(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // BannerBean shares this label.
        HttpClient.post(activity, "api/banner/list", params, callback);
    }

    /**
     * 用户协议、隐私政策
     */
    public static void getProtocol(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // Both documents come from this one route.
        HttpClient.post(activity, "api/page/protocol", params, callback);
    }

    /**
     * 其他页面（客服）
     */
    public static void getOtherPage(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // Differs from getProtocol only by path.
        HttpClient.post(activity, "api/page/other", params, callback);
    }

    /**
     * 行业分类
     */
    public static void getCategoryList(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // CaterGory shares this label.
        HttpClient.post(activity, "api/category/list", params, callback);
    }

    /**
     * 代理邀请图片
     */
    public static void getInviteImg(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // Sits under api/agent/ alongside the agent user lists below.
        HttpClient.post(activity, "api/agent/inviteimg", params, callback);
    }

    /**
     * 消息列表
     */
    public static void getMessage(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // MsgBean shares this label.
        HttpClient.post(activity, "api/message/list", params, callback);
    }

    /**
     * 代理的用户列表
     */
    public static void getAgentUserList(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // MyVipBean shares this label and adds user totals by kind.
        HttpClient.post(activity, "api/agent/users", params, callback);
    }

    /**
     * 创业者的会员列表
     */
    public static void getEntrepreneurUserList(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // Also under api/agent/; VipListBean holds entries labelled as an entrepreneur's members.
        HttpClient.post(activity, "api/agent/members", params, callback);
    }

    /**
     * 我邀请的用户
     */
    public static void getUserChildren(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // ShareListBean shares this label.
        HttpClient.post(activity, "api/invite/children", params, callback);
    }

    /**
     * 我的邀请码
     */
    public static void share(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // ShareBean is labelled as the invite code and inviter, matching this route.
        HttpClient.post(activity, "api/invite/info", params, callback);
    }

    /**
     * 绑定邀请人
     */
    public static void bindInviter(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // After binding, ShareBean data fetched earlier is stale until share is called again.
        HttpClient.post(activity, "api/invite/bind", params, callback);
    }

    /**
     * 意见反馈
     */
    public static void addSuggestion(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // Forwards the map unchanged, like every other method here.
        HttpClient.post(activity, "api/feedback/add", params, callback);
    }

    /**
     * 申请城市代理(type 1)或创业者(type 0)
     */
    public static void applyAgent(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // This method sets no type, so the caller's map must carry it.
        HttpClient.post(activity, "api/agent/apply", params, callback);
    }

    /**
     * 百度地点检索
     */
    public static void baiduPlaceSearch(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // A GET to a path with no api/ prefix, so the parameters can travel only in the query
        // string.
        HttpClient.get(activity, "place/v2/search", params, callback);
    }

    /**
     * 高德关键字搜索
     */
    public static void amapPlaceText(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // GaoDePoiBean is labelled as filled from one pois entry, and this search's results hold
        // such entries.
        HttpClient.get(activity, "v3/place/text", params, callback);
    }

    /**
     * 高德周边搜索
     */
    public static void amapPlaceAround(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // Same service as the keyword search above with only the path changed, so params must
        // carry the around-search keys.
        HttpClient.get(activity, "v3/place/around", params, callback);
    }

    /**
     * 腾讯地点搜索
     */
    public static void qqPlaceSearch(Activity activity, Map<String, ?> params, HttpClient.ResultCallback callback) {
        // TenXunBean maps one entry of this search's data array.
        HttpClient.get(activity, "ws/place/v1/search", params, callback);
    }
}
