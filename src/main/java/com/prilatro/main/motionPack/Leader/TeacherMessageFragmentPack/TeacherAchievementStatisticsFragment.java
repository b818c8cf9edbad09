/*
 * Fragment that draws an area-spline chart of homework score counts per class on an AAChartView,
 * using data pushed in through upDate. Setup runs in onViewCreated: it finds the chart, draws if
 * data has already arrived, registers the view at page 2 with a RestHeightViewPager, and installs
 * a touch listener. drawView builds the series on a worker thread and posts the finished chart to
 * the UI thread. The touch listener locks the outer LockableNestedScrollView while a finger is
 * down on the chart, so horizontal drags scroll the chart instead of the page.
 */
package com.prilatro.main.motionPack.Leader.TeacherMessageFragmentPack;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bhxdty.prilatro.R;
import com.selbetia.component.bottomNav.RestHeightViewPager;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.AAChartCore.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.prilatro.AAChartCore.AAChartCoreLib.AAChartCreator.AAChartView;
import com.prilatro.AAChartCore.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.prilatro.AAChartCore.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.prilatro.AAChartCore.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.prilatro.AAChartCore.AAChartCoreLib.AAOptionsModel.AAScrollablePlotArea;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.main.motionPack.Leader.LeaderPojo.TeacherMessageStatisticsTeacherPojo;
import com.prilatro.main.motionPack.TeacherAndStudentUtils;
import com.prilatro.myview.LockableNestedScrollView;

import java.util.ArrayList;
import java.util.List;

public class TeacherAchievementStatisticsFragment extends BaseFragmentByAll {
    private LockableNestedScrollView nestedScrollView;

    /**
     * One entry per class. Each entry's value list holds one item per score level, and drawView
     * assumes the first class's list gives the number of series and their order.
     */
    List<TeacherMessageStatisticsTeacherPojo.ResBean.ClassHomeWorkScoreBean> classHomeWorkScore;

    View rootView;
    AAChartView chart_view;

    RestHeightViewPager restHeightViewPager;
    private AAOptions aaOptions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflated only once and cached, so a recreated fragment view gets the same View
            // instance back.
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_teacher_achievement_statistics, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: intoView must set chart_view before intoDate can call drawView or
        // intoLisener can attach to it.
        intoView(rootView);
        intoDate();
        intoLisener();
    }

    private void intoView(View rootView) {
        chart_view = rootView.findViewById(R.id.chart_view);
    }

    private void intoDate() {
        // Draws here only when upDate delivered data before the view existed. Otherwise upDate
        // draws later, once chart_view is set.
        if (classHomeWorkScore != null && classHomeWorkScore.size() > 0) {
            drawView();
        }
        try {
            // Any exception is swallowed, for example the NullPointerException raised when
            // setRestHeightViewPager was never called, so the pager then receives no view for page
            // 2.
            restHeightViewPager.setObjectForPosition(rootView, 2);
        } catch (Exception e) {

        }
    }

    /**
     * Returns this so the caller can chain it with setNestedScrollView when creating the fragment.
     */
    public TeacherAchievementStatisticsFragment setRestHeightViewPager(RestHeightViewPager restHeightViewPager) {
        this.restHeightViewPager = restHeightViewPager;
        return this;
    }

    /**
     * Must be called before the chart is touched, since the touch listener dereferences
     * nestedScrollView without a null check.
     */
    public TeacherAchievementStatisticsFragment setNestedScrollView(LockableNestedScrollView nestedScrollView) {

        this.nestedScrollView = nestedScrollView;
        return this;
    }


    /**
     * len is the number of classes, which become x-axis categories. The plot is at least 70 units
     * per category wide, so 5 classes give minWidth 350, and it starts scrolled to the left and
     * top edge.
     */
    private AAChartModel configureChartModel(int len) {
        AAChartModel aaChartModel = new AAChartModel().chartType("areaspline")
                .title("")
                .yAxisTitle("")
                .legendEnabled(false)
                .yAxisGridLineWidth(0f)//y轴横向分割线宽度为0(即是隐藏分割线)
                .scrollablePlotArea(new AAScrollablePlotArea()//让图表可以横向滚动
                                .minWidth(70 * len)
                                .scrollPositionX(0f)
                                .scrollPositionY(0f)

                );
        return aaChartModel;
    }


    private void intoLisener() {
        chart_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // ACTION_DOWN disables outer scrolling and only ACTION_UP turns it back on.
                // Returning false lets the chart still receive and handle the event.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                        nestedScrollView.setScrollingEnabled(true);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        nestedScrollView.setScrollingEnabled(false);
                }
                return false;
            }
        });
    }

    public void upDate(List<TeacherMessageStatisticsTeacherPojo.ResBean.ClassHomeWorkScoreBean> classHomeWorkScore) {
        // A null argument keeps the previously stored list rather than clearing it.
        if (classHomeWorkScore != null) {
            this.classHomeWorkScore = classHomeWorkScore;
        }
        // Before onViewCreated, chart_view is null, so nothing is drawn yet and intoDate draws
        // with the stored list instead.
        if (chart_view != null) {
            drawView();
        }
    }


    /**
     * Builds one series per score level, each with one point per class. For example, 3 classes
     * with 2 value entries each give valueLen 2, two series of 3 points, 3 category names and
     * minWidth 210.
     */
    public void drawView() {
        if (classHomeWorkScore == null) {
            classHomeWorkScore = new ArrayList<>();
        }
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    int valueLen = 0;
                    // valueLen comes only from class 0. If a later class has fewer entries, its
                    // get(i) throws inside the inner catch and that point stays null.
                    if (classHomeWorkScore.size() > 0 && classHomeWorkScore.get(0).getValue() != null && classHomeWorkScore.get(0).getValue().size() != 0) {
                        valueLen = classHomeWorkScore.get(0).getValue().size();
                    }
                    // With valueLen 0 all three arrays are empty and the chart is drawn with no
                    // series, while drawTvsStr keeps one null entry per class because the loop
                    // that fills it never runs.
                    AASeriesElement[] aaSeries = new AASeriesElement[valueLen];
                    String[] drawTvsStr = new String[classHomeWorkScore.size()];
                    String[] aaStroke = new String[valueLen];

                    String[] aaFillColor = new String[valueLen];
                    if (valueLen > 0) {
                        for (int i = 0; i < valueLen; i++) {
                            try {
                                //按评分设置曲线颜色
                                switch (MyTextUtils.getNotNullString(classHomeWorkScore.get(0).getValue().get(i).getScore())) {
                                    case "1":
                                        aaStroke[i] = "#FD7146";//'stroke':'rgb(253, 113, 70)',
                                        aaFillColor[i] = "#FFEEE8";//'fill':'rgb(255, 238, 232)'
                                        break;
                                    case "2":
                                        aaStroke[i] = "#67D3FF";//'stroke':'rgb(103, 211, 255)',
                                        aaFillColor[i] = "#E5F8FF";//'fill':'rgb(229, 248, 255)'
                                        break;
                                    case "3":
                                    default:
                                        aaStroke[i] = "#597EFD";//'stroke':'rgb(89, 126, 253)',
                                        aaFillColor[i] = "#D8E1FF";//'fill':'rgb(216, 225, 255)'
                                        break;
                                }
                                Object[] data = new Object[classHomeWorkScore.size()];
                                for (int j = 0; j < classHomeWorkScore.size(); j++) {
                                    try {
                                        // Category names are rewritten on every pass of i with the
                                        // same values, so they end up filled whenever at least one
                                        // series is built.
                                        drawTvsStr[j] = MyTextUtils.getNotNullString(classHomeWorkScore.get(j).getName());
                                        data[j] = classHomeWorkScore.get(j).getValue().get(i).getNums();
                                    } catch (Exception e) {
                                    }
                                }
                                // If anything in this iteration throws, aaSeries[i] stays null
                                // while aaFillColor[i] may already be set, so the colour theme and
                                // series list can disagree.
                                aaSeries[i] = new AASeriesElement()
                                        .name("评分" + TeacherAndStudentUtils.getScoreByString(classHomeWorkScore.get(0).getValue().get(i).getScore()))
                                        .fillOpacity(0.2f)
                                        .color(aaStroke[i])
                                        .lineWidth(3f)
                                        .data(data);
                            } catch (Exception e) {
                            }
                        }

                    }
                    AAChartModel chartModel = configureChartModel(classHomeWorkScore.size())
                            .animationType("easeFrom")
                            .gradientColorEnable(true)
                            .legendEnabled(false)
                            .tooltipEnabled(true)
                            .markerRadius(7f)
                            .markerSymbolStyle("innerBlank")
                            .markerSymbol("circle")
                            .colorsTheme(aaFillColor)
                            .categories(drawTvsStr)
                            .tooltipValueSuffix("%")
                            .series(aaSeries);
                    // The chart is a View, so drawing is posted to the UI thread. If the fragment
                    // is detached, getActivity() returns null and the resulting exception is
                    // swallowed by the outer catch, leaving the chart untouched.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            chart_view.aa_drawChartWithChartOptions(AAOptionsConstructor.configureChartOptions(chartModel));
                        }
                    });


                } catch (Exception e) {
                }
            }
        }.start();


    }

}
