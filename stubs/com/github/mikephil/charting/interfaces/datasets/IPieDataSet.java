// Stand-in for MPAndroidChart's IPieDataSet: the registry does not serve the library.
package com.github.mikephil.charting.interfaces.datasets;

public interface IPieDataSet {
}
