/*
 * Shows the third-party binding state. On creation it calls MyRequest.userSecure once, then
 * updates two text views from the response, and a failed request only shows a toast. The title and
 * back handling are set before the request goes out.
 */
package com.dornelia.mine.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import com.common.script.bases.DefFullBackgroundActivity;
import com.dornelia.mine.beans.resp.MyThirdBindResp;
import com.dornelia.mine.databinding.ActivityMyThirdPartyBindBinding;
import com.dornelia.mine.net.MyRequest;
import com.service.access.interfaces.DataCallBack;

public class MyThirdPartyBind extends DefFullBackgroundActivity<ActivityMyThirdPartyBindBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding.title.autoTitle.setText("账号与安全");
        viewBinding.title.icBack.setOnClickListener(v -> finish());

        MyRequest.userSecure(new DataCallBack<MyThirdBindResp>() {
            @Override
            public void onSuccess(MyThirdBindResp myThirdBindResp) {
                // When an Ali user record is present, its nickname is shown. When it is absent,
                // the text keeps its layout content and is recolored to #6463FA.
                if (myThirdBindResp.getAliUserInfoDO()!=null){
                    viewBinding.tvZfbText.setText(myThirdBindResp.getAliUserInfoDO().getNickName());
                }else{
                    viewBinding.tvZfbText.setTextColor(Color.parseColor("#6463FA"));
                }
                // The Wx entry is only recolored when it is missing; a present record leaves the
                // view unchanged.
                if (myThirdBindResp.getWxUserInfoDO()==null){
                    viewBinding.tvWxText.setTextColor(Color.parseColor("#6463FA"));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // The application context is used so the toast does not depend on this activity
                // still being shown.
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
