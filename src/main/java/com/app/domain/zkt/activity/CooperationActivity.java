/*
 * Shows the cooperation screen. initData sets the fixed title. onClick, wired to three views by
 * CooperationActivity_ViewBinding, either closes the screen or opens AgentFristActivity with an
 * int "type" extra: 1 for btn_city_agent and 0 for btn_startups.
 */
package com.app.domain.zkt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.base.BaseActivity;

public class CooperationActivity extends BaseActivity {
    TextView textTopTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cooperation;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        textTopTitle.setText("项目合作");
    }

    /**
     * An id not listed in the switch matches no case and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_top_back:
                finish();
                break;
            // The two agent buttons open the same activity and differ only in the "type" value.
            case R.id.btn_city_agent:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 1);
                openActivity(AgentFristActivity.class, bundle1);
                break;
            case R.id.btn_startups:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                openActivity(AgentFristActivity.class, bundle);
                break;
        }
    }
}
