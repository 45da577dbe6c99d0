/*
 * Shows a View-binding success screen after threats are resolved, with one button that goes either
 * to an identity feature intro or to the home screen. onCreate injects dependencies and fetches a
 * ThreatListViewModel scoped to the activity; onCreateView inflates the binding; onViewCreated
 * attaches the button listener. Both navigation paths remove the vsm_ui_nav_graph from the back
 * stack.
 */
package com.zenrivio.vsm.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.vsm.ui.R
import com.zenrivio.vsm.ui.databinding.ResolveThreatsSuccessFragmentBinding
import com.zenrivio.vsm.ui.viewmodel.ThreatListViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ResolveThreatsSuccessFragment : BaseFragment() {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    /**
     * Assigned in onCreate from the activity's ViewModelProvider, so it is shared with other
     * fragments in that activity.
     */
    private lateinit var viewModel: ThreatListViewModel

    /**
     * Set in onCreateView; setUpButtonListeners reads it, so it must not be called before the view
     * is created.
     */
    private lateinit var mBinding: ResolveThreatsSuccessFragmentBinding

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[ThreatListViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ResolveThreatsSuccessFragmentBinding.inflate(inflater)

        return mBinding.root
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpButtonListeners()
    }

    /**
     * Gives the base fragment only the title view's id for text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> = listOf(R.id.threat_resolve_title)

    private fun setUpButtonListeners() {
        mBinding.btnLetsCheckEmailBreaches.setOnClickListener {
            onCheckEmailBreachesClicked()
        }
    }

    private fun onCheckEmailBreachesClicked() {
        // Popping up to vsm_ui_nav_graph with inclusive true clears this whole graph from the back
        // stack, so pressing back at the destination does not return to these screens.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.vsm_ui_nav_graph, true)
            .build()
        // The intro opens only when the identity feature is enabled and no primary email has been
        // added; for example, enabled with an email already added falls through to the home
        // screen.
        if (viewModel.isIdentityFeatureEnabled() && !viewModel.isPrimaryEmailAdded()) {
            findNavController().navigate(NavigationUri.URI_DWS_FEATURE_INTRO.getUri("DEFAULT"), navOptions)
            return
        }
        // Navigate to home screen (Dashboard)
        HomeScreenNavigationHelper(
            appStateManager = mAppStateManager
        )
            .navigateToHomeScreen(findNavController(), "DEFAULT", navOptions)
    }
}
