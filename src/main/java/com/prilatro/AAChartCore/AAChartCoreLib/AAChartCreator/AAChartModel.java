/*
 * Holds chart settings in public fields, each with a same-named setter that returns this so calls
 * can be chained; AAOptionsConstructor.configureChartOptions copies some of them into AAOptions.
 */
package com.prilatro.AAChartCore.AAChartCoreLib.AAChartCreator;

import com.prilatro.AAChartCore.AAChartCoreLib.AAOptionsModel.AAScrollablePlotArea;

/** The settings of a chart, set in a chain; AAOptionsConstructor turns them into AAOptions. */
public class AAChartModel {
    /**
     * Defaults to "line". AAChartView draws bars for "column" or "bar" and fills under the line
     * for types starting with "area"; any other type gets a plain line.
     */
    public String chartType = "line";
    public String title;
    public String yAxisTitle;
    public boolean legendEnabled = true;
    public Float yAxisGridLineWidth;
    /**
     * Its minWidth (in dp) and scrollPositionX set the plot width and starting scroll in
     * AAChartView.
     */
    public AAScrollablePlotArea scrollablePlotArea;
    public String animationType;
    public boolean gradientColorEnable;
    public boolean tooltipEnabled = true;
    public Float markerRadius;
    public String markerSymbolStyle;
    public String markerSymbol;
    /**
     * Used by series index when a series has no colour of its own; each entry goes through
     * String.valueOf and Color.parseColor, and an entry that fails to parse gives blue.
     */
    public Object[] colorsTheme;
    /**
     * The count of categories fixes the number of x slots; null or empty makes the view draw
     * nothing, and series values past that count are skipped.
     */
    public String[] categories;
    public String tooltipValueSuffix;
    public AASeriesElement[] series;

    public AAChartModel chartType(String prop) {
        chartType = prop;
        return this;
    }

    public AAChartModel title(String prop) {
        title = prop;
        return this;
    }

    public AAChartModel yAxisTitle(String prop) {
        yAxisTitle = prop;
        return this;
    }

    public AAChartModel legendEnabled(boolean prop) {
        legendEnabled = prop;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(Float prop) {
        yAxisGridLineWidth = prop;
        return this;
    }

    public AAChartModel scrollablePlotArea(AAScrollablePlotArea prop) {
        scrollablePlotArea = prop;
        return this;
    }

    public AAChartModel animationType(String prop) {
        animationType = prop;
        return this;
    }

    public AAChartModel gradientColorEnable(boolean prop) {
        gradientColorEnable = prop;
        return this;
    }

    public AAChartModel tooltipEnabled(boolean prop) {
        tooltipEnabled = prop;
        return this;
    }

    public AAChartModel markerRadius(Float prop) {
        markerRadius = prop;
        return this;
    }

    public AAChartModel markerSymbolStyle(String prop) {
        markerSymbolStyle = prop;
        return this;
    }

    public AAChartModel markerSymbol(String prop) {
        markerSymbol = prop;
        return this;
    }

    /**
     * Stores the array itself, not a copy; configureChartOptions passes that same array on.
     */
    public AAChartModel colorsTheme(Object[] prop) {
        colorsTheme = prop;
        return this;
    }

    public AAChartModel categories(String[] prop) {
        categories = prop;
        return this;
    }

    public AAChartModel tooltipValueSuffix(String prop) {
        tooltipValueSuffix = prop;
        return this;
    }

    public AAChartModel series(AASeriesElement[] prop) {
        series = prop;
        return this;
    }
}
