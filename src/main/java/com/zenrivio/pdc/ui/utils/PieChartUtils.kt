/*
 * Fills an MPAndroidChart PieChart with one slice per positive count in a scan aggregation, each
 * slice with a fixed color. It then configures the hole, legend and description and redraws.
 */
package com.zenrivio.pdc.ui.utils

import android.graphics.Color

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.zenrivio.sdk.pdc.PDCScanService

class PieChartUtils {

    fun bindDataBrokersSitesPieChart(
        pieChartView: PieChart,
        scanAggregation: PDCScanService.PDCScanAggregation?,
        isLegendEnabled: Boolean = false,
        isDrawHoleEnabled: Boolean = true,
        isChartDescriptionEnabled: Boolean = false,
        circleRadius: Float = 70f,
    ) {
        val valueList = ArrayList<PieEntry>()
        val colorList: ArrayList<Int> = ArrayList()

        // With a null aggregation the chart is left untouched and not redrawn.
        scanAggregation?.let {
            // Each positive count adds its entry and its color together, so slice i always gets
            // color i. Zero or negative counts add no slice. If every count is zero, the chart
            // gets an empty data set.
            if (it.firstLastName > 0) {
                valueList.add(PieEntry(it.firstLastName.toFloat()))
                colorList.add(Color.parseColor("#7575FF"))
            }

            if (it.age > 0) {
                valueList.add(PieEntry(it.age.toFloat()))
                colorList.add(Color.parseColor("#E21876"))
            }

            if (it.phoneNumber > 0) {
                valueList.add(PieEntry(it.phoneNumber.toFloat()))
                colorList.add(Color.parseColor("#A9C8F3"))
            }

            if (it.familyInfo > 0) {
                valueList.add(PieEntry(it.familyInfo.toFloat()))
                colorList.add(Color.parseColor("#B6F6E7"))
            }

            if (it.emailAddresses > 0) {
                valueList.add(PieEntry(it.emailAddresses.toFloat()))
                colorList.add(Color.parseColor("#E6E6E6"))
            }

            if (it.addresses > 0) {
                valueList.add(PieEntry(it.addresses.toFloat()))
                colorList.add(Color.parseColor("#FFC766"))
            }

            val pieDataSet = PieDataSet(valueList, "")
            val pieData: PieData = PieData(pieDataSet as IPieDataSet)
            // A text size of 0 hides the numeric labels on the slices. With percent values off,
            // each slice holds its raw count.
            pieData.setValueTextSize(0.0f)
            pieChartView.setUsePercentValues(false)
            pieDataSet.colors = colorList

            pieChartView.data = pieData  //set the data to the pie chart
            // Both the hole and the transparent circle use the same radius, which MPAndroidChart
            // takes as a percentage of the chart radius; the default is 70.
            pieChartView.holeRadius = circleRadius
            pieChartView.transparentCircleRadius = circleRadius
            pieChartView.holeColor = Color.WHITE
            pieChartView.description.isEnabled = isChartDescriptionEnabled
            pieChartView.isDrawHoleEnabled = isDrawHoleEnabled
            pieChartView.legend.isEnabled = isLegendEnabled
            // Forces a redraw so the new data and settings appear.
            pieChartView.invalidate()
        }
    }
}
