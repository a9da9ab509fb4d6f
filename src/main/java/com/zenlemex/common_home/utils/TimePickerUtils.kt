/*
 * Builds a wheel-style year-and-month picker that starts at the current time and is limited to a
 * fixed range. Confirming a choice shows a toast with the year and month, logs it and passes the
 * chosen Date to the caller's callback. getTime supplies the toast text. Scrolling and cancelling
 * only write log lines.
 */
package com.zenlemex.common_home.utils

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.Toast
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.view.TimePickerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object TimePickerUtils {

    fun showTimePicker(context: Context,onTimeSeclet: (Date) -> Unit={}): TimePickerView {
        val startDate = Calendar.getInstance()
        val rangeStart = Calendar.getInstance()
        // Calendar months count from zero, so this sets 1 February 1900, and the time of day stays
        // that of now.
        rangeStart.set(1900, 1, 1)
        val rangeEnd = Calendar.getInstance()
        rangeEnd.set(2030, 11, 31)

        val pvTime = TimePickerBuilder(
            context
        ) { date: Date, view: View ->
            Toast.makeText(context, getTime(date), Toast.LENGTH_SHORT).show()
            Log.i("pvTime", "onTimeSelect")
            onTimeSeclet(date)

        }.setCancelText("取消")//取消按钮文字
            .setSubmitText("确定")//确认按钮文字
            .setCancelColor(Color.BLACK)//取消按钮文字颜色
            .setCancelColor(Color.BLACK)
            .setContentTextSize(18)//滚轮文字大小
            .setDate(startDate)//如果不设置的话，默认是系统时间
            .setRangDate(rangeStart, rangeEnd)//起始终止年月日设定
            .setTimeSelectChangeListener(
                OnTimeSelectChangeListener { Log.i("pvTime", "onTimeSelectChanged") }
            )
            .setType(
                booleanArrayOf(true, true, false, false, false, false)
            )//type表示要显示的项目，true为显示，false为隐藏
            .isCenterLabel(false)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isDialog(false)
            .addOnCancelClickListener {
 Log.i("pvTime", "onCancelClickListener")
 }
            .setItemVisibleCount(5) //设置显示的item数量，不设置默认是9个，必须是奇数
            .setLineSpacingMultiplier(2.0f) //设置Item间间隔
            .isAlphaGradient(true)
            .build()

        return pvTime
    }


    /**
     * Formats as a four-digit year plus 年 and a two-digit month plus 月, using the default locale
     * and time zone, to match the two wheels the picker shows.
     */
    fun getTime(date: Date): String {
        Log.d("getTime()", "choice date millis: " + date.time)
        val format = SimpleDateFormat("yyyy年MM月")
        return format.format(date)
    }
}
