/*
 * Declares no fields or methods, so its instances hold no values.
 */
package com.prilatro.main.orderpack.orederPojo;

public class PayOrderByWxPojo {
}
