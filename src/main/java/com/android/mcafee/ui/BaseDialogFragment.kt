/*
 * Dialog base class that runs the shared ViewAdjustmentHandler adjustments on a newly created
 * view, but only on a Chromebook. It reports no header ids for text resizing.
 */
package com.android.mcafee.ui

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.android.mcafee.util.DeviceUtils

abstract class BaseDialogFragment : DialogFragment(), ViewAdjustmentHandler {

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> = emptyList()

    override fun getViewResource(): Resources = resources

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (DeviceUtils.isChromeBook(requireContext())) {
            performNecessaryAdjustments(view)
        }
    }
}
