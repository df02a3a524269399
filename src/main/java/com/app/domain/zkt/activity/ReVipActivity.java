/*
 * Shows the renewal choice screen: the back view closes it, one button opens VipActivity, and the
 * call button shows a confirmation dialog. Its views and click routing come from the matching view
 * binding, which calls onClick with the clicked view.
 */
package com.app.domain.zkt.activity;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.base.BaseActivity;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

public class ReVipActivity extends BaseActivity {
    TextView textTopTitle;



    @Override
    public int getLayoutId() {
        return R.layout.activity_re_vip;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        textTopTitle.setText("选择续费路径");
    }

    public void onClick(View v) {
        if(v.getId() == R.id.image_top_back){
            finish();
        }else if(v.getId() == R.id.btn_goto_vip){
            openActivity(VipActivity.class);
        }else if(v.getId() == R.id.btn_call){
            // The cast requires the inherited activity reference to be an AppCompatActivity. The
            // OK handler only returns true and places no call.
            MessageDialog.show((AppCompatActivity)activity,"提示", "是否联系创业者进行续费","拨打","取消")
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override public boolean onClick(BaseDialog baseDialog, View v) {
                        return true;
                    }
                });
        }
    }
}
