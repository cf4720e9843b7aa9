/*
 * Handles the pay button on the checkout screen: it requires a selected address and payment
 * method, then branches on the method label. For WeChat it parses a fixed JSON parameter map with
 * Gson, lazily creates and registers the shared WeChat API in PaymentUtils, checks the app is
 * installed and sends a PayReq. WeChat failures and the Alipay branch report through
 * showPaymentError; the bank-card branch only toasts.
 */
package app.ui.listener;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.manager.PaymentUtils;
import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.PaymentActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public final class PaymentClickListener implements View.OnClickListener {
    public final PaymentActivity activity;

    public PaymentClickListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The address is checked before the payment method, so with both missing only the address
        // prompt appears.
        if (activity.selectedAddress == null) {
            Toast.makeText(activity, R.string.please_select_address, Toast.LENGTH_SHORT).show();
            return;
        }

        // An empty method string is rejected the same as null.
        if (activity.selectedPayment == null || activity.selectedPayment.isEmpty()) {
            Toast.makeText(activity, R.string.please_select_payment, Toast.LENGTH_SHORT).show();
            return;
        }

        // This toast is shown before branching, so it appears even when a later branch fails or no
        // label matches.
        Toast.makeText(activity, R.string.payment_processing, Toast.LENGTH_SHORT).show();

        // 实际支付逻辑
        if (activity.getString(R.string.wechat_payment).equals(activity.selectedPayment)) {
            // 模拟后端返回的支付参数
            String json = "{\"partnerId\":\"1234567890\",\"prepayId\":\"wx2018011017305645d92f532200000000\"," +
                    "\"nonceStr\":\"5K8264ILTKCH16CQ2502SI8ZNMTM67VS\",\"timeStamp\":\"1515583056\"," +
                    "\"package\":\"Sign=WXPay\",\"sign\":\"C380BEC2BFD727A4B6845133519F3AD6\"}";
            // The TypeToken makes Gson return a Map of strings; a key absent from the JSON later
            // yields null from get.
            Map<String, String> params = new Gson().fromJson(json, new TypeToken<Map<String, String>>(){}.getType());
            // The API object lives in a static field of PaymentUtils, so it is created and
            // registered only on the first WeChat payment in the process and reused afterwards.
            if (PaymentUtils.wxApi == null) {
                PaymentUtils.wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
                PaymentUtils.wxApi.registerApp("YOUR_WECHAT_APP_ID");
            }
            String error;
            // Without the WeChat app installed the request is never built; the user gets a toast
            // and the error path runs.
            if (!PaymentUtils.wxApi.isWXAppInstalled()) {
                Toast.makeText(activity, "请先安装微信应用", Toast.LENGTH_SHORT).show();
                error = "未安装微信应用";
            } else {
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = params.get("partnerId");
                req.prepayId = params.get("prepayId");
                req.nonceStr = params.get("nonceStr");
                req.timeStamp = params.get("timeStamp");
                req.packageValue = params.get("package");
                req.sign = params.get("sign");
                // A true result from sendReq ends the handler with no further message; only a
                // false return falls through to logging and the error path.
                if (PaymentUtils.wxApi.sendReq(req)) {
                    return;
                }
                Log.e("PaymentUtils", "微信支付请求发送失败");
                error = "支付请求发送失败";
            }
            // Both WeChat failure paths reach this single call, each with its own message.
            activity.showPaymentError(error);
        } else if (activity.getString(R.string.alipay).equals(activity.selectedPayment)) {
            // Alipay支付逻辑（需自行实现）
            Toast.makeText(activity, "支付宝支付功能暂未实现", Toast.LENGTH_SHORT).show();
            activity.showPaymentError("支付宝支付功能暂未实现");
        } else if (activity.getString(R.string.bank_card_payment).equals(activity.selectedPayment)) {
            // Bank card 支付逻辑（需自行实现）
            Toast.makeText(activity, R.string.bank_card_payment_not_implemented, Toast.LENGTH_SHORT).show();
        }
    }
}
