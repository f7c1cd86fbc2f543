/*
 * Shows how many shops a membership card applies to: onCreate reads the member_id extra and calls
 * McNetController.getShops with this activity as tag, and the callback writes the total count from
 * the returned ShopBean into the TextView. It reuses the manual screen's layout, whose info_tv
 * holds the text, and cancels pending requests by tag in onDestroy.
 */
package com.evdazo.f3.android.corea.personalcentre.mc;

import android.os.Bundle;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.evdazo.f3.android.corea.entity.Response4Java;
import com.evdazo.f3.android.corea.manager.HttpManager;
import com.evdazo.f3.android.corea.personalcentre.mc.bean.ShopBean;
import com.evdazo.f3.android.corea.ui.UI;
import com.evdazo.f3.android.util.EasyToast;
import com.evdazo.f3.android.util.LogManager;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.ec690031.android.R;

/**
 * 适用门店查看页面<br>
 */
public class MemberShipCartShopsUI extends UI {

    /*widgets*/
    private TextView mInfoTv;
    /*datasource&logic*/
    private PreferencesManager mPreferencesManager;

    /**
     * The server message is toasted for every reply; only on success is the text set, as the
     * Chinese label followed by getTotalCount(), so a total of 5 shows the label and then 5.
     */
    private HttpManager.ResultCallback<Response4Java<ShopBean>>
            mGetShopsCallback = new
            HttpManager
                    .ResultCallback<Response4Java<ShopBean>>() {
        @Override
        public void onError(Request request, Exception e) {
            LogManager.d("UI--->getShopsFromServer fail: "
                    + e.toString());
            EasyToast.showShort(R.string.msg_error_server);
        }

        @Override
        public void onResponse(Response4Java<ShopBean> response) {
            EasyToast.showShort(MemberShipCartShopsUI.this, response
                    .getMessage());
            if (response.success()) {
                mInfoTv.setText("店铺数量为:"
                        + response.getData().getTotalCount());
                LogManager.d("UI--->getShopsFromServer success.");
            } else {
                LogManager.d("UI--->getShopsFromServer fail");
            }
        }
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Same layout as MemberShipCartManualInfoUI, which is why findViewById(R.id.info_tv) finds
        // a TextView here.
        setContentView(R.layout.framework_usercentre_membership_manual);
        super.onCreate(savedInstanceState);
        /**************初始化资源**************************/
        mPreferencesManager = new PreferencesManager(this);
        /**************初始化视图**************************/
        mInfoTv = findViewById(R.id.info_tv);
        /**************初始化数据**************************/
        getShopsFromServer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels by the tag passed in getShopsFromServer, so the request stops once this activity
        // is gone.
        McNetController.destroyAllTask(this);
    }

    private String getMemberId() {
        // Null if the Intent lacks member_id; getShopsFromServer passes it on unchanged.
        return getIntent().getStringExtra("member_id");
    }

    private void getShopsFromServer() {
        McNetController.getShops(
                getMemberId(), mGetShopsCallback, this);
    }

}
