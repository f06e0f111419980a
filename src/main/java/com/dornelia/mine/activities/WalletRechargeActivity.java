/*
 * Lets the user top up a wallet balance, either by choosing one of the preset amounts loaded from
 * the server into a three-column grid or by typing a custom amount. Payment stays blocked until
 * the agreement toggle is on. The pay step asks the server for a charge, keeps its id in
 * `chargeId` and hands the charge to the Ping++ SDK. The SDK reports back through
 * `onActivityResult`. On success the order state is polled once per second until it is confirmed,
 * then the balance is queried by charge id and a feedback dialog closes the activity when it is
 * cancelled. `showPrice` is the shared amount that the preset load, the preset clicks and the text
 * watcher write and that the pay button reads.
 */
package com.dornelia.mine.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.common.script.dialogs.LoadingDialog;
import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.pingplusplus.android.Pingpp;
import com.dornelia.base.ext.view.ViewExtKt;
import com.dornelia.interact.mine.bean.PayResult;
import com.dornelia.mine.R;
import com.dornelia.mine.adapters.PayListAdapter;
import com.dornelia.mine.beans.PayList;
import com.dornelia.mine.beans.req.AppPayReq;
import com.dornelia.mine.databinding.ActivityWalletRechargeBinding;
import com.dornelia.mine.dialog.MyPayFeedBackDialog;
import com.dornelia.mine.net.MyRequest;
import com.service.access.interfaces.DataCallBack;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletRechargeActivity extends DefFullBackgroundKtActivity<ActivityWalletRechargeBinding> {

    /**
     * Tag for the `Log.d` calls on the charge response and the polled order state.
     */
    private static final String TAG = "ClientSDKActivity";
    private static final String CHANNEL_WECHAT = "wx";
    private static final String CHANNEL_ALIPAY = "alipay";
    /**
     * Amount to pay as plain whole-unit digits, for example "30". An empty string means there is
     * nothing to pay, and `payPrice` returns early.
     */
    private String showPrice = "";
    private List<PayList> itemList;
    private PayListAdapter adapter;
    /**
     * Created on the main thread and used only to schedule the delayed polling retries in
     * `queryOrderState`.
     */
    private final Handler handler = new Handler();
    private LoadingDialog dialog;
    /**
     * Set from the `id` field of the charge returned by `appPay`, and later sent with both the
     * order-state query and the follow-up balance query.
     */
    private String chargeId = "";
    /**
     * Toggled by `changeCheck`, and `payPrice` refuses to pay while it is false.
     */
    private Boolean agreeSelect = false;

    /**
     * Position of the last clicked preset, used to restore its price when the custom field is
     * cleared.
     */
    private int selectIndex = 0;

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getVb().title.autoTitle.setText("增加旦星资产");


        // The hint text and the check image share one handler, so tapping either flips the same
        // flag.
        getVb().tvHint.setOnClickListener(this::changeCheck);
        getVb().imgAgreeCheck.setOnClickListener(this::changeCheck);

        getVb().title.icBack.setOnClickListener(v -> {
            finish();
        });

        // The balance query and the preset load in `InitData` run independently, and their
        // callbacks may arrive in either order after the UI is usable.
        queryAmount();

        InitData();

        getVb().amountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // `adapter` stays null until `paySetting` succeeds, so typed input must work
                // before any presets exist.
                if (adapter == null) {
                    // No presets yet: a typed amount is still the price to pay.
                    if (s.toString().startsWith("0")) getVb().amountEditText.setText("");
                    showPrice = String.valueOf(getVb().amountEditText.getText());
                    getVb().tvPrice.setText(showPrice);
                    return;
                }
                // A leading zero is rejected by clearing the field, and the displayed price falls
                // back to the first preset's price.
                if (s.toString().startsWith("0")) {
                    getVb().amountEditText.setText("");

                    getVb().payList.setAdapter(adapter);
                    adapter.setCustomer(false, selectIndex);
                    showPrice = itemList.get(0).getPriceRight().replace("¥ ","").trim();
                    getVb().tvPrice.setText(showPrice);
                }
                // A non-empty custom amount replaces the preset price, and the adapter is switched
                // into custom mode.
                if (!s.toString().isEmpty()) {
                    //自定义金额输入
                    getVb().tvPrice.setText(getVb().amountEditText.getText());
                    showPrice = String.valueOf(getVb().amountEditText.getText());

                    getVb().payList.setAdapter(adapter);
                    adapter.setCustomer(true, 0);

                } else {
                    // When the field is emptied, the last selected preset is restored. For
                    // example, selectIndex 2 with priceRight "¥ 30" gives showPrice "30".
                    getVb().payList.setAdapter(adapter);
                    adapter.setCustomer(false, selectIndex);
                    showPrice = itemList.get(selectIndex).getPriceRight().replace("¥ ","").trim();
                    getVb().tvPrice.setText(showPrice);
                }

            }
        });
    }

    private void changeCheck(View v) {
        agreeSelect = !agreeSelect;
        if (agreeSelect) {
            getVb().imgAgreeCheck.setBackgroundResource(R.drawable.my_wallet_agree_select);
        } else {
            getVb().imgAgreeCheck.setBackgroundResource(R.drawable.my_wallet_agree_default);
        }
    }

    private void InitData() {
        paySetting();
        // The Kotlin-typed click listener expects a return value, so the lambda returns null after
        // starting payment.
        ViewExtKt.setOnFastClickListener(getVb().btnPay, (View on) -> {
            payPrice();
            return null;
        });

        getVb().payList.setLayoutManager(new GridLayoutManager(this, 3));

    }

    private void paySetting() {
        MyRequest.paySetting(new DataCallBack<List<PayList>>() {
            @Override
            public void onSuccess(List<PayList> data) {
                itemList = data;
                // The first preset is preselected. Its display text is reduced to digits by
                // stripping "¥ " and trimming, so "¥ 6" becomes "6".
                showPrice = itemList.get(0).getPriceRight().replace("¥ ","").trim();
                getVb().tvPrice.setText(showPrice);
                adapter = new PayListAdapter(itemList);
                getVb().payList.setAdapter(adapter);
                // `selectIndex` is set before the field is cleared. Clearing it fires the
                // watcher's empty branch, which then reads this same preset's price.
                adapter.setCallBack((String price, int position) -> {
                    showPrice = price.trim();
                    selectIndex = position;
                    getVb().tvPrice.setText(showPrice);
                    getVb().amountEditText.setText("");
                });
            }

            @Override
            public void onFailed(int code, String message) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void queryAmount() {
        MyRequest.queryAmount(null, new DataCallBack<PayResult>() {
            @Override
            public void onSuccess(PayResult data) {
                // The balance shown is the coin value from the result.
                getVb().walletPrice.setText(data.getCoin());
            }

            @Override
            public void onFailed(int code, String message) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void payPrice() {
        // Empty means no preset has loaded and nothing has been typed.
        if (showPrice.equals("")) return;

        if (!agreeSelect) {
            Toast.makeText(this, "请勾选充值协议", Toast.LENGTH_SHORT).show();
            return;
        }

        // The channel is fixed to Alipay here, and `showPrice` is parsed as an integer count of
        // whole units.
        pay(CHANNEL_ALIPAY, Integer.parseInt(showPrice));

    }

    private void pay(String mChannel, int price) {
        try {
            AppPayReq appPayReq = new AppPayReq();
            //支付渠道
            if (mChannel.equals("alipay")) appPayReq.setChannel(1);
            else if (mChannel.equals("wx")) appPayReq.setChannel(2);
            //订单总金额
            appPayReq.setAmount(price * 100);
            //商品的描述信息
            appPayReq.setBody("充值");
            //订单标题
            appPayReq.setSubject("商品标题");

            // The server's response string is the charge JSON itself. Its id is kept for the later
            // status queries, and the full string goes to the SDK unchanged.
            MyRequest.appPay(appPayReq, new DataCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    //记录返回的charge并取出其id
                    try {
                        Log.d(TAG, "onSuccess: " + new JSONObject(data));
                        JSONObject jsonObject = new JSONObject(data);
                        chargeId = jsonObject.optString("id");
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    //判断是否获取到charge字符串
                    if (data == null) {
                        WalletRechargeActivity.this.showMsg("请求出错", "请检查URL", "URL无法获取charge");
                        return;
                    }
                    // The SDK opens the payment flow and delivers the outcome to
                    // `onActivityResult` with `Pingpp.REQUEST_CODE_PAYMENT`.
                    Pingpp.createPayment(WalletRechargeActivity.this, data);
                }

                @Override
                public void onFailed(int code, String message) {
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == RESULT_OK) {
                //获取返回值
                Bundle bundle = data.getExtras();
                // The handled `pay_result` values are "success", "cancel", "fail" and "invalid".
                // Any other value is ignored silently.
                String result = bundle.getString("pay_result");
                //处理返回值
                if (result.equals("success")) {
                    //查询支付结果
                    AppPayReq appPayReq = new AppPayReq();
                    appPayReq.setChargeId(chargeId);

                    // The loading dialog is kept in a field so that the polling callbacks can
                    // dismiss it when polling ends.
                    dialog = new LoadingDialog(WalletRechargeActivity.this);
                    dialog.setPrompt("加载中...");
                    dialog.show();
                    //查询订单状态
                    queryOrderState(appPayReq);
                } else {
                    if (result.equals("cancel")) Toast.makeText(this, "用户取消购买", Toast.LENGTH_SHORT).show();
                    if (result.equals("fail")) Toast.makeText(this, "用户购买失败", Toast.LENGTH_SHORT).show();
                    if (result.equals("invalid")) Toast.makeText(this, "付款插件未安装", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void queryOrderState(AppPayReq appPayReq) {
        // Once the activity is finishing, no further request is sent, which stops the retry chain.
        if (isFinishing()) return;
        MyRequest.queryOrderState(appPayReq, new DataCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                Log.d(TAG, "onSuccess: " + data);
                // True means the server has confirmed the charge as paid, which ends polling.
                if (data) {
                    dialog.dismiss();

                    //重新查询我的资产情况
                    MyRequest.queryAmount(WalletRechargeActivity.this.chargeId, new DataCallBack<PayResult>() {
                        @Override
                        public void onSuccess(PayResult data) {
                            //根据chargeID查询余额、支付金额
                            MyPayFeedBackDialog follow = new MyPayFeedBackDialog(getContext(),data);
                            // Dismissing the feedback dialog by cancelling also closes this
                            // activity.
                            follow.setOnCancelListener(dialog -> finish());
                            follow.show();
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {
                    //延迟1s
                    handler.postDelayed(() -> {
                        queryOrderState(appPayReq);
                    }, 1000);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // On a failed status request the dialog is dismissed and no retry is scheduled, so
                // polling stops.
                dialog.dismiss();
            }
        });
    }

    /**
     * Joins the title with each non-null, non-empty message on its own line. For example, ("A",
     * "", "C") gives "A\nC", shown in a dialog with a single OK button.
     */
    public void showMsg(String title, String msg1, String msg2) {
        String str = title;
        if (null != msg1 && msg1.length() != 0) {
            str += "\n" + msg1;
        }
        if (null != msg2 && msg2.length() != 0) {
            str += "\n" + msg2;
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(WalletRechargeActivity.this);
        builder.setMessage(str);
        builder.setTitle("提示");
        builder.setPositiveButton("OK", null);
        builder.create().show();
    }

    @Override
    protected void bindData() {

    }
}
