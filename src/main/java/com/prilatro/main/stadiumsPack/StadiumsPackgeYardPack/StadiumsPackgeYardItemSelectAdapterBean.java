/*
 * Holds one bookable slot as read by StadiumsPackgeYardItemSelectAdapter. It carries identifiers
 * for the card, day, time and ground, time strings, refund settings and a free-form extra object,
 * plus the display state that the adapter reads and writes. Only plain getters and setters are
 * provided, with no checks on any value.
 */
package com.prilatro.main.stadiumsPack.StadiumsPackgeYardPack;

public class StadiumsPackgeYardItemSelectAdapterBean {

    private String workdate;
    /**
     * A value of 1 makes the adapter show the slot greyed out with no click handler; any other
     * value leaves it selectable.
     */
    int maxtype;
    String message;
    int position;
    int ascription;
    String cardid;
    String carddayid;
    String carddaytimeid;
    String groundid;
    String createtime;
    String endtime;
    Object more;
    /**
     * Selection flag that the adapter toggles between 0 and 1; 1 means checked and selects the
     * highlighted card colour and white text.
     */
    int checktype;
    /**
     * Shown after a ¥ sign; when a toggle is reported, the adapter turns it into a BigDecimal
     * through its string form.
     */
    float coast;
    private String refundunit;

    public String getWorkdate() {
        return workdate;
    }

    public void setWorkdate(String workdate) {
        this.workdate = workdate;
    }

    public String getRefundunit() {
        return refundunit;
    }

    public void setRefundunit(String refundunit) {
        this.refundunit = refundunit;
    }

    public String getRefundlimit() {
        return refundlimit;
    }

    public void setRefundlimit(String refundlimit) {
        this.refundlimit = refundlimit;
    }

    private String refundlimit;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getAscription() {
        return ascription;
    }

    public void setAscription(int ascription) {
        this.ascription = ascription;
    }



    public String getGroundid() {
        return groundid;
    }

    public void setGroundid(String groundid) {
        this.groundid = groundid;
    }


    public String getCarddayid() {
        return carddayid;
    }

    public void setCarddayid(String carddayid) {
        this.carddayid = carddayid;
    }

    public String getCarddaytimeid() {
        return carddaytimeid;
    }

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public void setCarddaytimeid(String carddaytimeid) {
        this.carddaytimeid = carddaytimeid;
    }

    public int getMaxtype() {
        return maxtype;
    }

    public void setMaxtype(int maxtype) {
        this.maxtype = maxtype;
    }

    public int getChecktype() {
        return checktype;
    }

    public void setChecktype(int checktype) {
        this.checktype = checktype;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public float getCoast() {
        return coast;
    }

    public void setCoast(float coast) {
        this.coast = coast;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public Object getMore() {
        return more;
    }

    public void setMore(Object more) {
        this.more = more;
    }



}
