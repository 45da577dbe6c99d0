/*
 * Base fragment whose optional lifecycle behaviour is switched on by overriding isFeatureEnabled.
 * In onCreate it may set FLAG_SECURE on the host window, may register with AppStateChangeManager,
 * and reads the "target_url" argument. onDestroy undoes both, clearing only a window flag it added
 * itself. It also offers helpers that decode arguments and encode deep links before navigating.
 */
package com.android.mcafee.ui

import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.android.mcafee.app.AppStateChangeManager
import com.android.mcafee.common.event.LaunchFeatureLandingScreen
import com.android.mcafee.features.Feature
import com.android.mcafee.navigation.handlers.NavigationAdapterFactory
import com.android.mcafee.util.DeviceUtils
import com.zenrivio.android.debug.McLog

open class BaseFragment : Fragment(), AppStateChangeManager.AppStateChangeListener, ViewAdjustmentHandler {

    /**
     * Bit mask of the window flags this fragment added itself, so clearWindowFlags removes only
     * those and leaves flags set elsewhere in place.
     */
    private var windowFlags = 0

    /**
     * Stays null when APP_STATE_EVENT is disabled, which makes both register and unregister return
     * early.
     */
    private var appStateListener: AppStateChangeManager.AppStateChangeListener? = null

    // Target url read from the fragment arguments
    private var targetUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and calls isFeatureEnabled, so subclass overrides must answer
        // without relying on state set up later in the lifecycle.
        applySecureWindowFlag()
        super.onCreate(savedInstanceState)
        if (isFeatureEnabled(FragmentFeature.APP_STATE_EVENT)) {
            attachAppStateListener()
            registerAppStateListener()
        }
        // Falls back to an empty string when there are no arguments or no such key.
        targetUrl = arguments?.getString("target_url", "") ?: ""
        McLog.d(TAG, "target_url : $targetUrl")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isChromeOS()) {
            performNecessaryAdjustments(this.view)
        }
    }

    override fun onDestroy() {
        // Clears the flag before super.onDestroy. If activity is already null, the clear is
        // skipped.
        clearWindowFlags()
        super.onDestroy()
        unregisterAppStateListener()
    }

    protected fun encodeDeepLinkUrl(deepLinkUrl: String): String {
        return DeepLinkEncoderUtil.encode(deepLinkUrl)
    }

    protected fun decodeDeepLinkUrl(deepLinkUrl: String): String {
        return DeepLinkEncoderUtil.decode(deepLinkUrl)
    }

    protected fun isChromeOS() :Boolean {
        return DeviceUtils.isChromeBook(requireContext())
    }

    /**
     * Missing arguments or a missing key give "". An empty value is returned without decoding, and
     * only non-empty values go through decodeDeepLinkUrl.
     */
    protected fun getDecodedArgument(key: String): String {
        return arguments?.getString(key, "")?.let {
            if (it.isNotEmpty()) {
                decodeDeepLinkUrl(it)
            } else {
                it
            }
        } ?: ""
    }

    protected fun navigateTo(feature: Feature, deepLinkUri: Uri, trigger: String = "") {
        // The whole URI string is encoded, then parsed back into a Uri for the feature's adapter.
        val encodedUri = DeepLinkEncoderUtil.encode(deepLinkUri.toString())

        NavigationAdapterFactory.getFeatureNotifyDeepLinkAdapter(
            context = requireContext(),
            feature = feature,
            deepLinkUri = Uri.parse(encodedUri),
            nanController = findNavController(),
            trigger = trigger
        ).navigate()
    }

    protected fun navigateToWithLandingFragment(feature: Feature, deepLinkUri: Uri) {
        LaunchFeatureLandingScreen(feature, deepLinkUri.toString(), false).publish()
    }

    /**
     * Both features default to off, and subclasses override this to opt in.
     */
    open fun isFeatureEnabled(fragmentFeature: FragmentFeature): Boolean {
        return when(fragmentFeature) {
            FragmentFeature.APP_STATE_EVENT -> false
            FragmentFeature.WINDOW_FLAG_SECURE -> false
        }
    }

    override fun onAppForegrounded() {
        // implement if not override
    }

    override fun onAppBackgrounded() {
        // implement if not override
    }

    private fun attachAppStateListener() {
        appStateListener = this
    }

    private fun applySecureWindowFlag() {
        if (isFeatureEnabled(FragmentFeature.WINDOW_FLAG_SECURE)) {
            McLog.d(TAG, "Adding windows flag FLAG_SECURE")
            val window = activity?.window
            // Adds and records FLAG_SECURE only when the window lacks it. If the window already
            // had the flag, nothing is recorded, so onDestroy leaves it set.
            if (window != null &&
                (window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE) == 0
            ) {
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                windowFlags = windowFlags or WindowManager.LayoutParams.FLAG_SECURE
            }
        }
    }

    private fun registerAppStateListener() {
        val listener = appStateListener ?: return
        McLog.d(TAG, "registerAppStateChange for $this")
        AppStateChangeManager.getInstance().register(listener)
    }

    private fun clearWindowFlags() {
        if (windowFlags > 0) {
            McLog.d(TAG, "Clearing windows flag $windowFlags")
            activity?.window?.clearFlags(windowFlags)
        }
    }

    private fun unregisterAppStateListener() {
        val listener = appStateListener ?: return
        McLog.d(TAG, "unregisterAppStateChange for $this")
        AppStateChangeManager.getInstance().unregister(listener)
        // Nulling the listener makes a repeated call return early instead of unregistering twice.
        appStateListener = null
    }

    protected val viewAdjustmentHandler: ViewAdjustmentHandler?
        get() = if (isChromeOS()) {
            this
        } else {
            null
        }

    protected fun getTargetUrl() : String
    {
        return targetUrl
    }

    override fun getViewResource(): Resources = resources

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> = emptyList()

    enum class FragmentFeature {
        APP_STATE_EVENT,
        WINDOW_FLAG_SECURE
    }

    companion object {
        private const val TAG = "BaseFragment"
    }
}
