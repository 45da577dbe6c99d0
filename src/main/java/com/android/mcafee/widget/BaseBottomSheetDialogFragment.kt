/*
 * Base bottom sheet dialog fragment whose subclasses opt into extra behaviour through
 * isFeatureEnabled. With WINDOW_FLAG_SECURE it sets FLAG_SECURE on the host activity's window in
 * onCreate and removes it in onDestroy. With APP_STATE_EVENT it registers itself with
 * AppStateChangeManager for foreground and background callbacks between those two calls. The
 * dialog is a BottomSheetDialog with the BaseBottomSheetDialog style that opens fully expanded. On
 * Chromebooks the fragment acts as its own ViewAdjustmentHandler and runs the adjustments once its
 * view exists.
 */
package com.android.mcafee.widget

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.android.mcafee.app.AppStateChangeManager
import com.android.mcafee.framework.R
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.util.DeviceUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenrivio.android.debug.McLog

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(),
    AppStateChangeManager.AppStateChangeListener, ViewAdjustmentHandler {
    /**
     * Bit mask of only the window flags this fragment added itself, so onDestroy clears those and
     * leaves flags the activity already had; for example, if FLAG_SECURE was already set, nothing
     * is recorded here and the flag stays set after the sheet is destroyed.
     */
    private var windowFlags = 0
    private var appStateListener: AppStateChangeManager.AppStateChangeListener? = null

    private fun clearWindowFlags() {
        if (windowFlags > 0) {
            McLog.d(TAG, "Clearing windows flag $windowFlags")
            activity?.window?.clearFlags(windowFlags)
        }
    }

    private fun initAppStateListener() {
        appStateListener = this
    }

    private fun registerAppStateChange() {
        // The listener is null unless APP_STATE_EVENT was enabled in onCreate, and in that case
        // this returns without registering.
        val listener = appStateListener ?: return
        McLog.d(TAG, "registerAppStateChange for $this")
        AppStateChangeManager.getInstance().register(listener)
    }

    private fun unregisterAppStateChange() {
        val listener = appStateListener ?: return
        McLog.d(TAG, "unregisterAppStateChange for $this")
        AppStateChangeManager.getInstance().unregister(listener)
        // Cleared after unregistering so that a repeated call does nothing.
        appStateListener = null
    }

    private fun addSecureWindowFlag() {
        if (isFeatureEnabled(FragmentFeature.WINDOW_FLAG_SECURE)) {
            McLog.d(TAG, "Adding windows flag FLAG_SECURE")
            val window = activity?.window
            // The flag is added only when the window exists and lacks it, which keeps windowFlags
            // limited to flags this fragment owns.
            if (window != null &&
                (window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE) == 0
            ) {
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                windowFlags = windowFlags or WindowManager.LayoutParams.FLAG_SECURE
            }
        }
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return emptyList()
    }

    override fun getTheme(): Int {
        return R.style.BaseBottomSheetDialog
    }

    /**
     * Returns this fragment only on Chromebooks and null elsewhere.
     */
    protected val viewAdjustmentHandler: ViewAdjustmentHandler?
        get() = if (isChromeOS) this else null

    override fun getViewResource(): Resources {
        return resources
    }

    /**
     * Uses requireContext, so reading it before the fragment is attached throws
     * IllegalStateException.
     */
    val isChromeOS: Boolean
        get() = DeviceUtils.isChromeBook(requireContext())

    /**
     * Every feature is off by default, and subclasses override this to turn features on. It is
     * checked in onCreate, so the answer must be ready by then.
     */
    open fun isFeatureEnabled(fragmentFeature: FragmentFeature): Boolean {
        return false
    }

    override fun onAppBackgrounded() {
        /**
         * Do nothing.
         * Callback implementation is needed only when AppStateEvent is enabled.
         */
    }

    override fun onAppForegrounded() {
        /**
         * Do nothing.
         * Callback implementation is needed only when AppStateEvent is enabled.
         */
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Screen guard enabled at start.
        addSecureWindowFlag()
        super.onCreate(savedInstanceState)
        if (isFeatureEnabled(FragmentFeature.APP_STATE_EVENT)) {
            initAppStateListener()
            registerAppStateChange()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), getTheme())
        // Set before the dialog is returned so the sheet opens fully expanded rather than at its
        // peek height.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return bottomSheetDialog
    }

    override fun onDestroy() {
        // Remove guard from capturing snapshot.
        clearWindowFlags()
        super.onDestroy()
        // Runs after super.onDestroy. Without APP_STATE_EVENT, appStateListener is null and
        // nothing is unregistered.
        unregisterAppStateChange()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isChromeOS) {
            // Runs only on Chromebooks and passes the fragment's freshly created view.
            performNecessaryAdjustments(this.view)
        }
    }

    enum class FragmentFeature {
        APP_STATE_EVENT, WINDOW_FLAG_SECURE
    }

    companion object {
        private const val TAG = "BaseBottomSheetDialogFr"
    }
}
