// Stand-in for MPAndroidChart's XAxis: the registry does not serve the library.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
