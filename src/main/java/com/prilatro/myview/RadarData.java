package com.prilatro.myview;

/** One axis of the radar chart: its title and its value (0..100). */
public class RadarData {
    private String title;
    private double percentage;

    public RadarData(String title, double percentage) {
        this.title = title;
        this.percentage = percentage;
    }

    public String getTitle() {
        return title;
    }

    public double getPercentage() {
        return percentage;
    }
}
