package com.prilatro.AAChartCore.AAChartCoreLib.AAOptionsModel;

/** Makes the plot wider than the view (minWidth, in dp) so it scrolls sideways from scrollPositionX (0..1). */
public class AAScrollablePlotArea {
    public Integer minWidth;
    public Float scrollPositionX;
    public Float scrollPositionY;

    public AAScrollablePlotArea minWidth(Integer prop) {
        minWidth = prop;
        return this;
    }

    public AAScrollablePlotArea scrollPositionX(Float prop) {
        scrollPositionX = prop;
        return this;
    }

    public AAScrollablePlotArea scrollPositionY(Float prop) {
        scrollPositionY = prop;
        return this;
    }
}
