package com.prilatro.AAChartCore.AAChartCoreLib.AAOptionsModel;

import com.prilatro.AAChartCore.AAChartCoreLib.AAChartCreator.AASeriesElement;

/** What AAChartView draws: the chart type, category labels, series, colours and plot area. */
public class AAOptions {
    public String chartType;
    public String[] categories;
    public AASeriesElement[] series;
    public Object[] colorsTheme;
    public boolean gradientColorEnable;
    public Float markerRadius;
    public String tooltipValueSuffix;
    public AAScrollablePlotArea scrollablePlotArea;
}
