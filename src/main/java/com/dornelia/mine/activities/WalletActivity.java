/*
 * Shows the wallet balance and links to the recharge, bill, trade-detail and achievement screens.
 * initData queries the amount through MyRequest with a null first argument and writes the coin
 * value and achievement amount into two text views. It runs in onCreate and again in every
 * onResume, so the figures refresh after returning from recharge or any linked screen; on first
 * open this means two requests are sent.
 */
package com.dornelia.mine.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.common.script.bases.DefFullBackgroundActivity;
import com.dornelia.interact.mine.bean.PayResult;
import com.dornelia.mine.databinding.ActivityWalletBinding;
import com.dornelia.mine.net.MyRequest;
import com.service.access.interfaces.DataCallBack;

/**
 * 我的钱包
 */
public class WalletActivity extends DefFullBackgroundActivity<ActivityWalletBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding.title.autoTitle.setText("我的旦星资产");
        viewBinding.title.icBack.setOnClickListener(v -> {
            finish();
        });
        viewBinding.btnRecharge.setOnClickListener(this::openRecharge);
        viewBinding.walletBill.setOnClickListener(this::openWalletBill);
        viewBinding.tvTradeDetail.setOnClickListener(this::openTradeDetail);
        viewBinding.walletAchievementItem.setOnClickListener(this::openAchievement);
        initData();
    }

    private void openAchievement(View view) {
        startActivity(new Intent(this, MyAchieveMentActivity.class));
    }

    private void openTradeDetail(View view) {
        startActivity(new Intent(this, TradeDetailActivity.class));
    }

    private void openWalletBill(View v) {
        startActivity(new Intent(this, WalletBillActivity.class));
    }

    private void initData() {
        MyRequest.queryAmount(null,new DataCallBack<PayResult>() {
            @Override
            public void onSuccess(PayResult payResult) {
                viewBinding.walletPrice.setText(payResult.getCoin());
                // String.valueOf turns the achievement amount into text; a bare int passed to
                // setText would be read as a resource id.
                viewBinding.walletFriendCoin.setText(String.valueOf(payResult.getAchievementAmount()));
            }

            @Override
            public void onFailed(int i, String s) {
                // On failure only the message is shown in a toast; the text views keep whatever
                // they showed before.
                Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here lets the balance reflect a recharge made on the screen opened by
        // openRecharge.
        initData();
    }

    private void openRecharge(View view) {
        startActivity(new Intent(this, WalletRechargeActivity.class));
    }
}
