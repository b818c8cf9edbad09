// Stand-in for EasyPay's Alipay channel (a marker passed to EasyPay.pay).
package com.xgr.alipay.alipay;

public class AliPay {
}
