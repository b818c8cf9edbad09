/*
 * Holds one day of the reservation strip: a weekday label, a date label and a check flag that
 * VenueReserveTimeAdaper reads to style the date as highlighted or plain.
 */
package com.prilatro.main.VenuePack;

public class VenuReserveTimeBean {
    String weektime;
    String datetime;

    public VenuReserveTimeBean() {
    }
    public VenuReserveTimeBean(String weektime,String datetime,boolean check) {
        this.weektime=weektime;
        this.datetime=datetime;
        this.check=check;
    }
    /**
     * Read only at bind time; tapping a date does not change it.
     */
    boolean check;

    public String getWeektime() {
        return weektime;
    }

    public void setWeektime(String weektime) {
        this.weektime = weektime;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
