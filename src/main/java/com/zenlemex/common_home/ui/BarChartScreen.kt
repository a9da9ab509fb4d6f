/*
 * Shows a titled card holding a combined bar-and-line chart inside Compose and fills that chart
 * with randomly generated data. BarChartScreen lays out a white, padded column with the title and
 * a 200dp-tall AndroidView. The view's factory creates the chart and passes it, together with the
 * title, to chatInit. chatInit builds month labels, two bar series, one line series, legend names
 * picked by the title and two colors, then hands them all to
 * CombinedChartManager.showCombinedChart.
 */
package com.zenlemex.common_home.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.zenlemex.common.theme.color_333
import com.zenlemex.common.theme.white
import com.zenlemex.common_home.utils.CombinedChartManager
import com.github.mikephil.charting.charts.CombinedChart

@Composable
fun BarChartScreen(
    text: String = ""
) {
    Column(
        modifier = Modifier
            .background(white)
            .padding(horizontal = 15.dp, vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(Modifier.height(10.dp))
        Text(
            text,
            color = color_333,
            fontSize = 16.sp,
        )
        // The factory runs only when the view is created and there is no update block, so the
        // random data is generated once per view instance; a later change to text does not refill
        // the chart.
        AndroidView(
            factory = { context ->
                CombinedChart(context).apply {
                    chatInit(context, this, text)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
        )
    }
}

// Fills the chart with six months of random sample data; the legend depends on the chart title.
fun chatInit(context: Context, chart: CombinedChart, text: String) {
    val months: MutableList<String> = ArrayList()
    // The range 1..6 is inclusive, giving six labels that match the six values generated for each
    // series below.
    for (i in 1..6) {
        months.add(i.toString() + "月")
    }

    val barData: MutableList<List<Float>> = ArrayList()
    // Two bar series of six values each; Math.random returns a value in [0, 1), so every value
    // falls in [0, 100).
    for (index in 0 until 2) {
        val values: MutableList<Float> = ArrayList()
        for (i in 0 until 6) {
            values.add((Math.random() * 100f).toFloat())
        }
        barData.add(values)
    }

    val lineData: MutableList<List<Float>> = ArrayList()
    val lineValues: MutableList<Float> = ArrayList()
    // The single line series also has six values in [0, 100).
    for (j in 0 until 6) {
        lineValues.add((Math.random() * 100f).toFloat())
    }
    lineData.add(lineValues)

    val legendBars: MutableList<String> = ArrayList()
    val legendLines: MutableList<String> = ArrayList()
    // Only these three titles fill the legend lists; any other text leaves both lists empty.
    when (text) {
        "巡检统计分析" -> {
            legendBars.add("应巡次数")
            legendBars.add("巡检次数")
            legendLines.add("巡检完成率")
        }

        "养护统计分析" -> {
            legendBars.add("应护次数")
            legendBars.add("养护次数")
            legendLines.add("养护完成率")
        }

        "问题处理分析" -> {
            legendBars.add("问题上报数")
            legendBars.add("问题处理数")
            legendLines.add("问题处理率")
        }
    }

    // One color per bar series, and the same list is passed for both the bar and the line color
    // arguments.
    val barColor: MutableList<Int> = ArrayList()
    barColor.add(ContextCompat.getColor(context, com.zenlemex.common.R.color.color_3FD8BA))
    barColor.add(ContextCompat.getColor(context, com.zenlemex.common.R.color.color_3B65AD))

    CombinedChartManager(chart).showCombinedChart(
        context,
        months,
        barData,
        lineData,
        legendBars,
        legendLines,
        barColor,
        barColor
    )
}
