/*
 * Shows a "no internet" screen inside a navigation graph and reports back when connectivity
 * returns. onCreate injects dependencies and reads the toolbar title and extra data from the
 * arguments. onCreateView then inflates the binding and toolbar, and onViewCreated wires the retry
 * button. A successful retry stores a result bundle on the previous back-stack entry's saved state
 * and pops this screen. The back arrow pops without leaving any result.
 */
package com.android.mcafee.ui.nointernet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.framework.databinding.FragmentNoInternetBinding
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.widget.TextView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class NoInternetFragment : BaseFragment() {
    private lateinit var mBinding: FragmentNoInternetBinding
    private var toolbarTitle: String? = null
    private var extraData: String? = null

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    @Inject
    lateinit var mAppStateManager: AppStateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // These keys match the ones NoInternetFragmentArgs.toBundle writes. A missing key or
        // missing arguments leave the field null.
        toolbarTitle = arguments?.getString("TOOLBAR_TITLE")
        extraData = arguments?.getString("EXTRA_DATA")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentNoInternetBinding.inflate(inflater)

        // mBinding must be assigned before this call, because setupToolbar reads it.
        setupToolbar()

        return mBinding.root
    }

    private fun setupToolbar() {

        mBinding.toolbar.root.apply {
            // The title view is looked up from the root rather than through the toolbar binding.
            mBinding.root.findViewById<TextView>(R.id.toolbarTitle).text = toolbarTitle
            setNavigationIcon(R.drawable.ic_arrow_black)
            setNavigationOnClickListener(::onToolbarBackClick)
        }
    }

    private fun onToolbarBackClick(view: View) {
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView, so mBinding is already initialized here.
        mBinding.btnTryAgain.setOnClickListener(::onTryAgainClick)
    }

    private fun onTryAgainClick(view: View) {
        // When there is still no connection, nothing happens and the screen stays open.
        if (commonPhoneUtils.isConnectedToInternet(context)) {

            val bundle = Bundle().apply {
                putBoolean("NET_AVAILABLE", true)
                // The extra data received in the arguments goes back unchanged, or null if none
                // was given.
                putString("EXTRA_DATA", extraData)
            }

            // The result is set before popping, so the previous destination can read
            // "NO_INTERNET_BUNDLE" from its savedStateHandle. With no previous entry, the result
            // is dropped but the pop still runs.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "NO_INTERNET_BUNDLE",
                bundle
            )

            findNavController().popBackStack()
        }
    }

    /**
     * On ChromeOS this resizes the graphic and adds a 24dp bottom margin to the button and a 24dp
     * top margin to the description.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        mBinding.apply {
            adjustLayoutParam(imgNoInternetGraphic)
            adjustMarginAndPadding(
                btnTryAgain,
                ViewAdjustmentUtils.Margin.Builder()
                    .setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt()).build()
            )

            adjustMarginAndPadding(
                tvNoInternetDesc,
                ViewAdjustmentUtils.Margin.Builder()
                    .setTop(resources.getDimension(R.dimen.dimen_24dp).toInt()).build()
            )

        }
    }

    /**
     * Only tvNoInternet is listed for header text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.tvNoInternet)
    }
}
