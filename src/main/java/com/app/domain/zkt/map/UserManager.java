/*
 * Static helpers around the signed-in user, who is stored as one object under the "user" key in
 * PrefsCache. Every query rereads that object, so saveUser and logout take effect on the next
 * call. The VIP checks read the user's vip block, and requireVip asks non-VIP users to open
 * VipActivity.
 */
package com.app.domain.zkt.map;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.app.domain.zkt.activity.VipActivity;
import com.app.domain.zkt.bean.UserBean;
import com.app.domain.zkt.util.PrefsCache;
import com.app.domain.zkt.util.RegexUtil;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

public class UserManager {
    public static boolean isLogin() {
        return getUser() != null;
    }

    public static UserBean getUser() {
        return PrefsCache.getInstance().getObject("user", UserBean.class);
    }

    public static void saveUser(UserBean user){
        PrefsCache.getInstance().putObject("user",user);
    }

    public static String getToken(){
        UserBean user = getUser();
        // With no user this returns an empty token rather than null.
        return user != null? user.getToken() : "";
    }

    public static boolean isVip(){
        UserBean user = getUser();
        return user != null && user.getVip() != null && user.getVip().getIs_vip() == 1;
    }

    public static int getGroupId(){
        UserBean user = getUser();
        // -1 stands for no signed-in user.
        return user != null ? user.getGroup_id() : -1;
    }

    public static void logout(){
        PrefsCache.getInstance().putObject("user",null);
    }

    /**
     * Needs a signed-in user with vip info. vip_group is a comma-separated list of integer ids, so
     * "2,5" with groupId 5 returns true, and a blank list returns false.
     */
    public static boolean isInVipGroup(int groupId){
        String vipGroup = UserManager.getUser().getVip().getVip_group();
        if(!RegexUtil.isBlank(vipGroup)){
            String[] vipGroupArr = vipGroup.split(",");
            for (int i = 0; i < vipGroupArr.length; i++) {
                if(groupId == Integer.parseInt(vipGroupArr[i])){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The activity must be an AppCompatActivity for the cast to work. The dialog does not block,
     * so for a non-VIP user the call returns false at once and the user goes on from the dialog's
     * OK button.
     */
    public static boolean requireVip(final Activity activity){
        if(!isVip()){
            MessageDialog.show((AppCompatActivity) activity,"提示","升级VIP才能使用该功能","充值","取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog dialog, View v) {
                    Intent intent=new Intent(activity,VipActivity.class);
                    activity.startActivity(intent);
                    dialog.doDismiss();
                    return true;
                }
            });
        }
        return isVip();
    }
}
