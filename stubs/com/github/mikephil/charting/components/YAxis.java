// Stand-in for MPAndroidChart's YAxis: the registry does not serve the library.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
