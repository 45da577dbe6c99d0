// Stand-in for MPAndroidChart's Description: the registry does not serve the library.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
