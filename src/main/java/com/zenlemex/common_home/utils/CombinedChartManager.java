/*
 * Draws a mixed bar-and-line chart on an MPAndroidChart CombinedChart. The constructor caches the
 * chart's three axes, and showCombinedChart then runs in order: initChart applies the fixed
 * styling and the 0–100 Y ranges, setXAxis installs the category labels, and grouped BarData and
 * LineData are built from nested value lists and merged into one CombinedData before the redraw.
 * Each inner list's index i becomes x position i, so the label lists and value lists line up by
 * index.
 */
package com.zenlemex.common_home.utils;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.zenlemex.common.R;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 柱状线状混合图
 */
public class CombinedChartManager {

    /**
     * The single chart that every method configures. The axis fields below are the chart's own
     * axis objects, so changing them changes the chart directly.
     */
    private CombinedChart mCombinedChart;

    private YAxis leftAxis;//左侧Y轴
    private YAxis rightAxis;//右侧Y轴
    private XAxis xAxis;//x轴

    /**
     * Takes the axis references once; initChart and getBarData later change these same instances
     * rather than fetching them again.
     */
    public CombinedChartManager(CombinedChart combinedChart) {
        this.mCombinedChart = combinedChart;
        this.leftAxis = mCombinedChart.getAxisLeft();
        this.rightAxis = mCombinedChart.getAxisRight();
        this.xAxis = mCombinedChart.getXAxis();
    }

    /**
     * Resets the look on each call and runs first in showCombinedChart, so axis limits and legend
     * placement are in place before data is attached.
     */
    private void initChart() {
        //获得图表的Description对象
        Description description = mCombinedChart.getDescription();
        description.setEnabled(false);
        // 设置这个各类型的顺序
        CombinedChart.DrawOrder[] orders = new CombinedChart.DrawOrder[] {
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        };
        // Bars are drawn before lines, so lines paint over the bars where they overlap.
        mCombinedChart.setDrawOrder(orders);
        // 背景颜色
        mCombinedChart.setBackgroundColor(Color.WHITE);
        // 不显示图表网格
        mCombinedChart.setDrawGridBackground(false);
        // 柱状图不显示阴影
        mCombinedChart.setDrawBarShadow(false);
        // 不高亮整个柱形
        mCombinedChart.setHighlightFullBarEnabled(false);
        // 不显示边框
        mCombinedChart.setDrawBorders(false);
        //获得图例
        Legend l = mCombinedChart.getLegend();
        // 图例自动换行
        l.setWordWrapEnabled(true);
        // Together with setDrawInside(false), the legend sits in a centered horizontal row under
        // the plot area instead of overlapping the data.
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // 不绘制在图表里面
        l.setDrawInside(false);
        rightAxis.setDrawGridLines(false);
        // Both Y axes start at zero, so bars always rise from the baseline.
        rightAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f);
        xAxis.setDrawAxisLine(false);
        leftAxis.setDrawAxisLine(false);
        rightAxis.setDrawAxisLine(false);
        // Both axes are pinned to 0–100, which fits the percent labels. Values are not rescaled,
        // so anything above 100 falls outside the visible range.
        rightAxis.setAxisMaximum(100f);
        leftAxis.setAxisMaximum(100f);
        rightAxis.enableGridDashedLine(10f, 10f, 0f);
        // Right-axis labels cut the fraction off toward zero: 37.8 is shown as "37%".
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                return (int)value + "%";
            }
        });
        // Plays a 2000 ms left-to-right reveal each time the chart is shown.
        mCombinedChart.animateX(2000);
    }

    /**
     * 设置X轴的显示
     */
    public void setXAxis(final List<String> xAxisValues) {
        // This local refers to the same XAxis object as the field.
        XAxis xAxis = mCombinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps labels on whole-number x values only, so there is one label per
        // category index.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        // 设置横坐标显示值的格式
        xAxis.setValueFormatter(new ValueFormatter() {
            // The label index is |value| mod size. With labels [A, B, C], x = 4 gives "B" and x =
            // -1 also gives "B". The list must not be empty, or the modulo divides by zero.
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // 注意：value从0开始， 0,1，2。。
                return xAxisValues.get((int) Math.abs(value)%xAxisValues.size());
            }
        });
        // Forces a redraw so the new labels show at once.
        mCombinedChart.invalidate();
    }


    /**
     * Builds one line series where the entry at list index i is plotted at x = i against the left
     * axis.
     */
    private LineData getLineData(List<Float> yLineValues, String label,int color) {
        LineData mLineData = new LineData();
        // y轴的数据集合
        ArrayList<Entry> lineEntries = new ArrayList<>();
        for (int i = 0; i < yLineValues.size(); i++) {
            lineEntries.add(new Entry(i, yLineValues.get(i)));
        }
        // 标签和颜色
        LineDataSet lineDataSet = new LineDataSet(lineEntries, label);
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setValueTextColor(color);
        lineDataSet.setCircleSize(1f);
        lineDataSet.setDrawValues(true);
        lineDataSet.setValueTextSize(10f);
        // Cubic Bezier mode draws a smoothed curve through the points instead of straight
        // segments.
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        mLineData.addDataSet(lineDataSet);
        return mLineData;
    }


    /**
     * Creates one LineDataSet per inner list. labels.get(j) must exist for every series j, and all
     * series get the same resource colors through the context.
     */
    private LineData getLineData(List<List<Float>> yLineValues,List<String> labels,List<Integer> colors,Context context) {
        LineData mLineData = new LineData();
        for (int j = 0; j < yLineValues.size(); j++) {
            // y轴的数据集合
            ArrayList<Entry> lineEntries = new ArrayList<>();
            for (int i = 0; i < yLineValues.get(j).size(); i++) {
                lineEntries.add(new Entry(i, yLineValues.get(j).get(i)));
            }
            // 标签和颜色
            LineDataSet lineDataSet = new LineDataSet(lineEntries, labels.get(j));
            int color = ContextCompat.getColor(context, R.color.color_DFA600);
            lineDataSet.setColor(color);
            lineDataSet.setCircleColor(color);
            lineDataSet.setValueTextColor(ContextCompat.getColor(context, R.color.date_picker_text_dark));
            lineDataSet.setCircleSize(1f);
            lineDataSet.setDrawValues(true);
            lineDataSet.setLineWidth(3f);
            lineDataSet.setValueTextSize(10f);
            // Point labels show the value cut to a whole percent: 42.9 becomes "42%".
            lineDataSet.setValueFormatter(new IndexAxisValueFormatter(){
                @Override
                public String getFormattedValue(float value) {
                    return (int) value + "%";
                }
            });
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

            mLineData.addDataSet(lineDataSet);
        }
        return mLineData;
    }

    /**
     * Builds one bar series at x = 0..n-1, then widens the x axis to 0..n so every bar fits. For
     * example, 5 values give an x range of 0 to 5.
     */
    private BarData getBarData(List<Float> yBarValues, String label,int color) {
        // 显示的柱形图数据
        BarData mBarData = new BarData();
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < yBarValues.size(); i++) {
            barEntries.add(new BarEntry(i, yBarValues.get(i)));
        }
        BarDataSet barDataSet = new BarDataSet(barEntries, label);
        barDataSet.setColor(color);
        barDataSet.setValueTextSize(10f);
        barDataSet.setValueTextColor(color);

        mBarData.addDataSet(barDataSet);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(yBarValues.size());
        return mBarData;
    }

    /**
     * Builds one BarDataSet per inner list, with every series drawn against the left axis. The
     * series are then grouped so that each category's bars sit side by side.
     */
    private BarData getBarData(List<List<Float>> yBarValues,List<String> labels,List<Integer> colors) {
        List<IBarDataSet> dataSets = new ArrayList<>();
        for (int j = 0; j < yBarValues.size(); j++) {
            ArrayList<BarEntry> barEntries = new ArrayList<>();
            for (int i = 0; i < yBarValues.get(j).size(); i++) {
                barEntries.add(new BarEntry(i, yBarValues.get(j).get(i)));
            }
            BarDataSet barDataSet = new BarDataSet(barEntries, labels.get(j));
            // Colors and labels are read by series index j, so both lists need at least as many
            // entries as yBarValues.
            barDataSet.setColor(colors.get(j));
            barDataSet.setValueTextColor(colors.get(j));
            barDataSet.setValueTextSize(10f);
            barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataSets.add(barDataSet);
        }
        // 显示的柱形图数据
        BarData mBarData = new BarData(dataSets);
        // Total bar width per group is always 0.88, whatever the series count. With 2 series each
        // bar is 0.44 wide, and the group with the 0.12 gap is 1, so group i fills x unit i.
        mBarData.setBarWidth((float) (0.88 / yBarValues.size()));
        // 每组bar间距
        mBarData.groupBars(0, 0.12f, 0f);
        return mBarData;

    }

    /**
     * 显示柱形折线混合图
     *
     * @param context
     * @param yBarLabels X轴显示的标签
     * @param yBarValues 柱形图数据
     * @param yLineValues 线形图数据
     * @param yBarLable 柱形图列lable
     * @param yLineLable 线形图列lable
     * @param barColors 柱形图颜色
     * @param lineColors 线形图颜色
     */
    public void showCombinedChart(Context context, List<String> yBarLabels, List<List<Float>> yBarValues, List<List<Float>> yLineValues,List<String> yBarLable,
                                  List<String> yLineLable,List<Integer> barColors,List<Integer> lineColors) {
        // Styling runs first, and labels are set before data, so the first draw already uses the
        // final axes.
        initChart();
        setXAxis(yBarLabels);
        //显示的混合折线柱形图数据
        CombinedData mCombinedData = new CombinedData();
        // CombinedData keeps one BarData and one LineData, and setData stores each by its type, so
        // the bar data and the line data fill separate slots.
        mCombinedData.setData(getBarData(yBarValues, yBarLable,barColors));
        mCombinedData.setData(getLineData(yLineValues, yLineLable, lineColors,context));
        // The chart receives the merged data and is then invalidated so the bars and lines render
        // together.
        mCombinedChart.setData(mCombinedData);
        mCombinedChart.invalidate();
    }
}
