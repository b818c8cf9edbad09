/*
 * Static helpers for paying for an order. Pay posts the order fields to the sign-code endpoint,
 * and its reply goes to the caller's callback. wxpay and alipay pass payment data to EasyPay for
 * their provider, which reports the result through the given IPayCallback. getmoney turns a price
 * label into an integer amount, and gettime formats seconds as a clock string. The methods share
 * no state.
 */
package com.prilatro.main.orderpack;

import android.app.Activity;
import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.xgr.alipay.alipay.AliPay;
import com.xgr.alipay.alipay.AlipayInfoImpli;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.callback.IPayCallback;
import com.xgr.wechatpay.wxpay.WXPay;
import com.xgr.wechatpay.wxpay.WXPayInfoImpli;

import java.math.BigDecimal;
import java.util.HashMap;

public class OrderUtils {
    public static void Pay(int paytype, int total_fee, String orderid, String body, String out_trade_no, MyStringCallback myStringCallback, Context context) {
        HashMap<String, String> map = new HashMap<>();
        // String concatenation turns a null argument into the text "null" rather than failing.
        map.put("type", "" + paytype);
        map.put("orderid", "" + orderid);
        map.put("body", "" + body);
        map.put("total_fee", "" + total_fee);
        map.put("out_trade_no", "" + out_trade_no);
        // Tagging the request with the context lets OkGo cancel it by that tag.
        OkGo.<String>post(API.getapppaysigncode)
                .tag(context)
                .params(map)
                .execute(myStringCallback);
    }

    /**
     * The unit markers are checked in the order 分, 角, 元, and a bare number counts as 元. For
     * example "1.5元" gives 150 and "3角" gives 30. intValue drops any fraction, so "0.555元" gives
     * 55. Unparsable text returns 0, but a null price throws at contains.
     */
    public static int getmoney(String price) {
        if (price.contains("分")) {
            price = price.replace("分", "");
            try {
                return new BigDecimal(price).multiply(new BigDecimal("1")).intValue();
            } catch (Exception e) {
                return 0;
            }
        } else if (price.contains("角")) {
            price = price.replace("角", "");
            try {
                return new BigDecimal(price).multiply(new BigDecimal("10")).intValue();
            } catch (Exception e) {
                return 0;
            }
        } else if (price.contains("元")) {
            price = price.replace("元", "");
            try {
                return new BigDecimal(price).multiply(new BigDecimal("100")).intValue();
            } catch (Exception e) {
                return 0;
            }
        } else {
            try {
                return new BigDecimal(price).multiply(new BigDecimal("100")).intValue();
            } catch (Exception e) {
                return 0;
            }
        }
    }

    /**
     * For 125 seconds, f=2 and s=5, giving "02:05". Minutes are not capped, so 6000 gives
     * "100:00".
     */
    public static String gettime(int get_time) {
        if (get_time > 59) {
            int s = get_time % 60;
            int f = get_time / 60;
            return (f > 9 ? f + "" : "0" + f) + ":" + (s > 9 ? s + "" : "0" + s);
        } else {
            if (get_time > 9) {
                return "00:" + get_time + "";
            } else {
                return "00:0" + get_time + "";
            }

        }
    }

    //微信支付
    public static void wxpay(Activity activity, String timestamp, String sign, String prepayid, String partnerid, String appid, String nonceStr, String packageValue, IPayCallback iPayCallback) {

        WXPay wxPay = WXPay.getInstance();
        WXPayInfoImpli info = new WXPayInfoImpli();
        info.setNonceStr("" + nonceStr);
        info.setSign("Sign=WXPay");
        info.setPrepayId("" + prepayid);
        info.setPartnerid("" + partnerid);
        info.setAppid("" + appid);
        info.setTimestamp("" + timestamp);
        info.setPackageValue("" + packageValue);

        // EasyPay runs the WeChat flow from the activity and reports the outcome to iPayCallback.
        EasyPay.pay(wxPay, activity, info, iPayCallback);


    }

    //支付宝支付
    public static void alipay(Activity activity, String orderInfo, IPayCallback iPayCallback) {
        AliPay aliPay = new AliPay();
        AlipayInfoImpli info = new AlipayInfoImpli();

        // A null orderInfo is sent as the text "null".
        info.setOrderInfo("" + orderInfo);
        EasyPay.pay(aliPay, activity, info, iPayCallback);
    }


}
