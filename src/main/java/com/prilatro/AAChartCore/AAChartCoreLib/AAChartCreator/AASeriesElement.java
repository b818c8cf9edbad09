/*
 * Builds one chart series by chaining. Each setter stores its argument unchanged in the matching
 * public field and returns this, so new AASeriesElement().name("Steps").data(values) fills two
 * fields in one expression.
 */
package com.prilatro.AAChartCore.AAChartCoreLib.AAChartCreator;

/** One series of a chart: its name, colour ("#RRGGBB"), line width, fill opacity and values. */
public class AASeriesElement {
    public String name;
    /**
     * Typed Object, so any value is accepted; nothing here checks the "#RRGGBB" form.
     */
    public Object color;
    public Float lineWidth;
    public Float fillOpacity;
    public Object[] data;

    public AASeriesElement name(String prop) {
        name = prop;
        return this;
    }

    public AASeriesElement color(Object prop) {
        color = prop;
        return this;
    }

    public AASeriesElement lineWidth(Float prop) {
        lineWidth = prop;
        return this;
    }

    public AASeriesElement fillOpacity(Float prop) {
        fillOpacity = prop;
        return this;
    }

    public AASeriesElement data(Object[] prop) {
        data = prop;
        return this;
    }
}
