/*
 * Shows a screen of new features for the installed app version, then writes two state flags so the
 * related home card is no longer offered. onCreate injects dependencies and creates the view
 * model. onCreateView inflates the binding, sets up the toolbar and takes over the system back
 * button. onViewCreated publishes an analytics event, chooses which sections are visible and wires
 * the click and scroll listeners. The back button, toolbar arrow and got-it button all leave
 * through navigateToPreviousScreen, which pops the navigation back stack.
 */
package com.android.mcafee.ui.new_features

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.analytics.ExploreNewFeatureScreenAnalytics
import com.android.mcafee.features.Feature
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.framework.databinding.FragmentExploreNewFeaturesBinding
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.CommonPhoneUtils
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ExploreNewFeaturesFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils
    private lateinit var viewModel : ExploreNewFeaturesViewModel
    private lateinit var mBinding: FragmentExploreNewFeaturesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next statement, because the factory is a lateinit field
        // filled only by this call.
        AndroidSupportInjection.inject(this)
        // Scoped to this fragment, so the view model lives as long as the fragment does, including
        // across configuration changes.
        viewModel = ViewModelProvider(this,viewModelFactory)
            .get(ExploreNewFeaturesViewModel::class.java)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentExploreNewFeaturesBinding.inflate(inflater)
        setupToolbar()
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        // Passing true enables it at once, so back presses pop the nav stack instead of reaching
        // the activity's default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                navigateToPreviousScreen()
            }
        })
        return mBinding.root
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, including when the know-more link hands off to another app.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // analytics
        ExploreNewFeatureScreenAnalytics(
            screenDetails = "whatsnew_guide",
            screenType = "details",
            screenCategory = "screen",
            screenName = "whatsnew_guide",
        ).publish()

        // The title resource holds a format placeholder that receives the version name at MINOR
        // granularity, using the default locale.
        mBinding.exploreNewFeaturesTitle.text = String.format(getString(R.string.explore_new_features_title), commonPhoneUtils.getAppVersionName(requireContext(), CommonPhoneUtils.VersionGroup.MINOR))

        // In the migration flow, the VPN and safe-browsing sections each appear only if that
        // feature is visible, and the retired-features, info-link and geo-update texts are shown.
        // Otherwise only the version-code check below applies, and those views keep their layout
        // defaults.
        if(viewModel.isDataMigrationFlow()) {
            mBinding.layoutVpn.visibility = if(viewModel.isFeaturesEnabled(listOf(Feature.VPN))) View.VISIBLE else View.GONE
            mBinding.layoutSafeBrowsing.visibility = if(viewModel.isFeaturesEnabled(listOf(Feature.SAFE_BROWSING))) View.VISIBLE else View.GONE
            mBinding.tvRetiredFeaturesTitle.visibility = View.VISIBLE
            mBinding.tvRetiredFeaturesDesc.visibility = View.VISIBLE
            mBinding.infoText.visibility = View.VISIBLE
            mBinding.tvUpdatesGeo.visibility = View.VISIBLE
        }
        else {
            // At or above this version code, the smooth-experience section is shown and the
            // scroll-down hint is hidden. Below it, both keep their layout defaults.
            if(commonPhoneUtils.getAppVersionCode(requireContext()) >= 613000000L) {
                mBinding.layoutSmoothExp.visibility = View.VISIBLE
                mBinding.imgDown.visibility = View.GONE
            }
        }

        mBinding.scrollView.setOnScrollChangeListener { scrollObj, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(scrollObj, scrollX, scrollY, oldScrollX, oldScrollY)
        }
        mBinding.infoText.setOnClickListener {
            openKnowMoreUrl(it)
        }
        mBinding.pscoreInfoText.setOnClickListener {
            onPscoreInfoClicked(it)
        }
        mBinding.gotIt.setOnClickListener {
            onGotItClicked(it)
        }
        // Both flags are written each time the view is created. The card is therefore retired as
        // soon as this screen is shown, whether or not the user taps got-it.
        viewModel.setExploreNewFeaturesSeen(true)
        viewModel.setShouldShowWhatsNewCard(false)
    }

    private fun onScrollChanged(view: View, x: Int, y: Int, oldX: Int, oldY: Int) {
        // Only a downward scroll hides the hint. For example, oldY 40 and y 120 hides it, while
        // oldY 120 and y 80 shows it again. An unchanged y also shows it, even if it was hidden
        // earlier in onViewCreated.
        if (y > oldY) {
            mBinding.imgDown.visibility = View.GONE
        } else {
            mBinding.imgDown.visibility = View.VISIBLE
        }
    }


    private fun openKnowMoreUrl(view: View) {
        val openIntent = Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getKnowMoreUrl()))
        openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(openIntent)
    }


    private fun onPscoreInfoClicked(view: View ) {
        navigateToProtectionScoreInfo()
    }

    private fun navigateToProtectionScoreInfo() {
        // Navigates by deep-link URI rather than by a navigation action id.
        findNavController().navigate(NavigationUri.PROTECTION_SCORE_INFO.uri)
    }

    private fun onGotItClicked(view: View) {
        navigateToPreviousScreen()
    }

    private fun setupToolbar() {
        val toolbar = mBinding.toolbar.root
        toolbar.visibility = View.VISIBLE
        // The title view is looked up by an id from another module's resources and read as a plain
        // TextView.
        val toolbarTitle: TextView = mBinding.root.findViewById<com.android.mcafee.widget.TextView>(com.android.mcafee.identity.R.id.toolbarTitle)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        toolbarTitle.text = getString(R.string.explore_new_features)
        toolbar.setNavigationOnClickListener { view ->
            onToolbarNavigationClicked(view)
        }
    }

    private fun onToolbarNavigationClicked(view: View) {
        navigateToPreviousScreen()
    }

    fun navigateToPreviousScreen() {
        // The Boolean result of popBackStack is ignored, so nothing happens here if the stack has
        // nothing to pop.
        findNavController().popBackStack()
    }

    /**
     * Adds extra spacing: 10dp above the image, 24dp below the got-it button, and 5dp above and
     * below the description. Each dimension is truncated to whole pixels. For example, 5dp at
     * density 1.5 gives 7.5, which becomes 7px.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        mBinding.imgExploreNewFeatures.let {
            adjustLayoutParam(it)
        }
        adjustMarginAndPadding(
            mBinding.imgExploreNewFeatures,
            ViewAdjustmentUtils.Margin.Builder()
                .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt())
                .build()
        )
        adjustMarginAndPadding(
            mBinding.gotIt,
            ViewAdjustmentUtils.Margin.Builder()
                .setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt())
                .build()
        )
        adjustMarginAndPadding(
            mBinding.desc,
            ViewAdjustmentUtils.Margin.Builder()
                .setTop(resources.getDimension(R.dimen.dimen_5dp).toInt())
                .setBottom(resources.getDimension(R.dimen.dimen_5dp).toInt())
                .build()
        )

    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Gives the base class only the title's id for header text resizing.
        return listOf(R.id.explore_new_features_title)
    }
}
