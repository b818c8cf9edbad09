// Stand-in for EasyPay (WeChat Pay / Alipay front end): no pay service here, so every payment answers
// unpaid through failed(...) and never success().
package com.xgr.easypay;

import android.app.Activity;

import com.xgr.easypay.callback.IPayCallback;

public class EasyPay {
    private static final int PAY_NOT_AVAILABLE = -1;

    public static void pay(Object payWay, Activity activity, Object payInfo, IPayCallback callback) {
        if (callback != null)
            callback.failed(PAY_NOT_AVAILABLE, "pay service not available");
    }
}
