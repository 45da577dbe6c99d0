// Stand-in for MPAndroidChart's IBarDataSet: the registry does not serve the library.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
