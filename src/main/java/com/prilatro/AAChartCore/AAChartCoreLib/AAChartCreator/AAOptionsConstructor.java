/*
 * Builds a new AAOptions from a model by copying eight fields: chart type, categories, series,
 * colours, gradient flag, marker radius, tooltip suffix and scrollable area. The arrays and the
 * scrollable area are shared with the model, not copied.
 */
package com.prilatro.AAChartCore.AAChartCoreLib.AAChartCreator;

import com.prilatro.AAChartCore.AAChartCoreLib.AAOptionsModel.AAOptions;

/** Turns a chart model into the options that AAChartView draws. */
public class AAOptionsConstructor {

    public static AAOptions configureChartOptions(AAChartModel model) {
        AAOptions options = new AAOptions();
        options.chartType = model.chartType;
        options.categories = model.categories;
        options.series = model.series;
        options.colorsTheme = model.colorsTheme;
        options.gradientColorEnable = model.gradientColorEnable;
        options.markerRadius = model.markerRadius;
        options.tooltipValueSuffix = model.tooltipValueSuffix;
        options.scrollablePlotArea = model.scrollablePlotArea;
        return options;
    }
}
