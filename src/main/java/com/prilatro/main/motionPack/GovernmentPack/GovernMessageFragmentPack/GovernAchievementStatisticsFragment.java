/*
 * Plots per-class homework score data as a horizontally scrollable area-spline chart on the third
 * tab of the hosting activity. The activity chains setRestHeightViewPager and setNestedScrollView
 * before the view exists, and later pushes data through upDate. Data that arrives before the view
 * exists is kept in classHomeWorkScore and drawn from intoDate once the view is created. drawView
 * builds the series off the main thread, then posts the actual drawing back to it. While a finger
 * is on the chart, the outer LockableNestedScrollView is locked so that chart scrolling and page
 * scrolling do not compete.
 */
package com.prilatro.main.motionPack.GovernmentPack.GovernMessageFragmentPack;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.prilatro.main.motionPack.GovernmentPack.PojoPack.GovernmentMoreMessagePojo;
import com.prilatro.main.motionPack.TeacherAndStudentUtils;
import com.prilatro.myview.LockableNestedScrollView;

import java.util.ArrayList;
import java.util.List;

public class GovernAchievementStatisticsFragment extends BaseFragmentByAll {
    View rootView;
    AAChartView chart_view;
    private AAOptions aaOptions;
    private LockableNestedScrollView nestedScrollView;
    List<GovernmentMoreMessagePojo.ResBean.ClassHomeWorkScoreBean> classHomeWorkScore;

    RestHeightViewPager restHeightViewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only on the first call, and later calls return the same cached
        // view, so the chart and its touch listener survive the pager destroying and recreating
        // this page.
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_teacher_achievement_statistics, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the cached rootView, which is the same object onCreateView returned as view.
        intoView(rootView);
        intoDate();
        intoLisener();

    }

    private void intoView(View rootView) {
        chart_view = rootView.findViewById(R.id.chart_view);
    }

    private void intoDate() {
        // Draws here only when upDate delivered data before the view existed; otherwise upDate
        // draws on its own.
        if (classHomeWorkScore != null && classHomeWorkScore.size() > 0) {
            drawView();
        }
        try {
            // Registers this page's root under position 2, the third fragment the activity adds to
            // the pager. Any exception, such as no pager having been set, is ignored.
            restHeightViewPager.setObjectForPosition(rootView, 2);
        } catch (Exception e) {

        }
    }

    /**
     * Returns this so the activity can chain setters; it must run before onViewCreated for the
     * registration in intoDate to take effect.
     */
    public GovernAchievementStatisticsFragment setRestHeightViewPager(RestHeightViewPager restHeightViewPager) {
        this.restHeightViewPager = restHeightViewPager;
        return this;
    }

    public GovernAchievementStatisticsFragment setNestedScrollView(LockableNestedScrollView nestedScrollView) {
        this.nestedScrollView = nestedScrollView;
        return this;
    }

    /**
     * Plot width grows with the category count at 70 per category, so 5 classes give a minWidth of
     * 350, and scrolling starts at the left and top edge.
     */
    private AAChartModel configureChartModel(int categoriesLength) {
        return new AAChartModel()
                .chartType("areaspline")
                .title("")
                .yAxisTitle("")
                .legendEnabled(false)
                .yAxisGridLineWidth(0f)
                .scrollablePlotArea(new AAScrollablePlotArea()
                        .minWidth(categoriesLength * 70)
                        .scrollPositionX(0f)
                        .scrollPositionY(0f)

                );
    }

    private void intoLisener() {
        chart_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false below leaves the event to the chart, so it still scrolls and
                // shows tooltips while the outer view is locked.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN://按下时禁止外层滚动
                        nestedScrollView.setScrollingEnabled(false);
                        break;
                    case MotionEvent.ACTION_UP: //抬起时恢复外层滚动
                    case MotionEvent.ACTION_CANCEL:
                        nestedScrollView.setScrollingEnabled(true);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * A null list keeps the previous data. An empty list replaces it, and the chart is redrawn
     * with it.
     */
    public void upDate(List<GovernmentMoreMessagePojo.ResBean.ClassHomeWorkScoreBean> classHomeWorkScore) {
        if (classHomeWorkScore != null) {
            this.classHomeWorkScore = classHomeWorkScore;
        }
        if (chart_view != null) {
            drawView();
        }
    }

    /**
     * A null list becomes empty so that every size() call below works; with no data the chart is
     * drawn with no series.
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
                    // The series count comes from the first class's entry list; for example, 3
                    // classes whose first entry holds 2 score levels give 2 series of 3 points
                    // each. Every class is read by index d, so all classes are expected to list
                    // their levels in the same order.
                    int length = classHomeWorkScore.size() > 0&&classHomeWorkScore.get(0).getValue()!=null&&classHomeWorkScore.get(0).getValue().size() != 0 ? classHomeWorkScore.get(0).getValue().size() : 0;
                    AASeriesElement[] aaSeriesElements = new AASeriesElement[length];
                    String[] categories = new String[classHomeWorkScore.size()];
                    String linieColor[] = new String[length];
                    String themeColor[] = new String[length];
                    if (length > 0)
                        for (int d = 0; d < length; d++) {
                            try {
                                // Line and fill colours are chosen by the level name: "1", "2" and
                                // "3" each get a pair, and any other name reuses the pair for "3".
                                switch (MyTextUtils.getNotNullString(classHomeWorkScore.get(0).getValue().get(d).getName())) {
                                    case "1":
                                        linieColor[d] = "#FD7146"; //线
                                        themeColor[d] = "#FFEEE8";//面
                                        break;
                                    case "2":
                                        linieColor[d] = "#67D3FF"; //线
                                        themeColor[d] = "#E5F8FF";//面
                                        break;
                                    case "3":
                                        linieColor[d] = "#597EFD"; //线
                                        themeColor[d] = "#D8E1FF";//面
                                        break;
                                    default:
                                        linieColor[d] = "#597EFD"; //线
                                        themeColor[d] = "#D8E1FF";//面
                                }
                                // One point per class for series d; a class whose list lacks index
                                // d leaves a null at its slot.
                                Object[] objects = new Object[classHomeWorkScore.size()];
                                for (int i = 0; i < classHomeWorkScore.size(); i++) {
                                    try {
                                        // Categories are rewritten with the same class names on
                                        // every pass over d.
                                        categories[i] = MyTextUtils.getNotNullString(classHomeWorkScore.get(i).getName());
                                        objects[i] = classHomeWorkScore.get(i).getValue().get(d).getValue();
                                    } catch (Exception e) {

                                    }
                                }
                                // A series that throws while being built stays null in the array,
                                // while the others are still drawn.
                                aaSeriesElements[d] = new AASeriesElement()
                                        .name("评分" + TeacherAndStudentUtils.getScoreByString(classHomeWorkScore.get(0).getValue().get(d).getName()))
                                        .fillOpacity(0.2f)
                                        .color(linieColor[d])
                                        .lineWidth(3f)
                                        .data(objects);
                            } catch (Exception e) {

                            }
                        }
                    // Width is sized from the number of classes, the x-axis categories, not from
                    // the number of series.
                    final AAChartModel aaChartModel = configureChartModel(classHomeWorkScore.size())
                            .animationType("easeFrom")
                            .gradientColorEnable(true)
                            .legendEnabled(false)
                            .tooltipEnabled(true)
                            .markerRadius(7f)
                            .markerSymbolStyle("innerBlank")
                            .markerSymbol("circle")
                            .colorsTheme(themeColor)
                            .categories(
                                    categories
                            )
                            .tooltipValueSuffix("%")
                            .series(
                                    aaSeriesElements
                            );
                    // The chart is a view, so drawing is posted to the main thread once the model
                    // is built in the background.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            chart_view.aa_drawChartWithChartOptions(AAOptionsConstructor.configureChartOptions(aaChartModel));
                        }
                    });
                } catch (Exception e) {

                }
            }
        }.start();
    }
}
