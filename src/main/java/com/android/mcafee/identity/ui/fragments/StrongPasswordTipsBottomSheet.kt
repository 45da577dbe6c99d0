/*
 * Shows a bottom sheet of strong-password tips and closes it when the user taps the only button.
 * onCreate injects dependencies. onCreateView inflates the binding and logs a screen view.
 * onViewCreated and the ChromeOS hook then use that binding, so they depend on onCreateView having
 * run first.
 */
package com.android.mcafee.identity.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.databinding.StrongPasswordTipsBottomSheetBinding
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class StrongPasswordTipsBottomSheet : BaseBottomSheetDialogFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var mBinding: StrongPasswordTipsBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onCreateView, so injected fields are set before the view is
        // built.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = StrongPasswordTipsBottomSheetBinding.inflate(inflater)
        // This runs on every onCreateView call, so a recreated view logs the screen view again.
        IdentityScreenAnalytics(
            category = "engagement",
            screenName = "pwd_tips",
            screenType = "education"
        ).publish()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.btnGotIt.setOnClickListener {
            // The state-loss variant still closes the sheet when tapped after the fragment state
            // has been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Only the tips title is handed to the base class for header text resizing.
        return listOf(R.id.strongPasswordTipsTitle)
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        val parent = mBinding.parentView
        // Only the bottom padding is set on the builder, and it is set to zero.
        val padding = ViewAdjustmentUtils.Padding.Builder().setBottom(0).build()
        adjustMarginAndPadding(parent, padding = padding)
    }
    companion object {
        /**
         * Class.toString puts "class " before the fully qualified name, so the tag starts with
         * that prefix.
         */
        val TAG: String = StrongPasswordTipsBottomSheet::class.java.toString()
    }
}
