// Stand-in for EasyPay's WeChat Pay channel (a marker passed to EasyPay.pay).
package com.xgr.wechatpay.wxpay;

public class WXPay {
    private static final WXPay instance = new WXPay();

    public static WXPay getInstance() {
        return instance;
    }
}
