// Stand-in for EasyPay's Alipay order: the signed order string.
package com.xgr.alipay.alipay;

public class AlipayInfoImpli {
    private String orderInfo;

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
