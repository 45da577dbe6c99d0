package com.zenrivio.solnovik.internal.base.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

object StringUtils {
    /**
     * Logging tag.
     */
    private val TAG = StringUtils::class.java.simpleName

    /**
     * Get screen resolution from device
     * @return resolution value in format "widthPixels x heightPixels"
     */
    fun getResolution(context: Context): String {
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Fills the metrics from the default display, e.g. 1080 wide and 1920 high.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Gives a string such as "1080x1920".
        return displayMetrics.widthPixels.toString() + "x" + displayMetrics.heightPixels
    }


    /**
     * Checks if the string is non-null and of non-zero length.
     *
     * @param value the string value
     * @return true if non-null and non-zero length else false
     */
    fun isValidString(value: String?): Boolean {
        // A whitespace-only string such as " " counts as valid.
        return value != null && value.isNotEmpty()
    }
}
