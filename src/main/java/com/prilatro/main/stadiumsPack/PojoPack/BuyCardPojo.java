/*
 * Holds four String values for one card entry: title, message, count and coast. They are set
 * through the four-argument constructor and read through getters. The class declares no setters,
 * and the empty constructor leaves all four null.
 */
package com.prilatro.main.stadiumsPack.PojoPack;

public class BuyCardPojo {

    /**
     * {@"title":"时间卡",
     * "message":"周一到周三白天价",
     * "count":"1",
     * "coast":"128.00"}
     */
    String title;
    String message;
    String count;
    String coast;

    public BuyCardPojo() {
    }

    public BuyCardPojo(String title, String message, String count, String coast) {
        this.title = title;
        this.message = message;
        this.count = count;
        this.coast = coast;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getCount() {
        return count;
    }

    public String getCoast() {
        return coast;
    }
}
