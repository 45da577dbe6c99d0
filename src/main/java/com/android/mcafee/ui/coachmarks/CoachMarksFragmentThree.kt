/*
 * Renders the third coach-mark page in Compose instead of an XML layout, handing the
 * activity-scoped CoachMarksViewModel and the window's width size class to
 * CoachMarkProtectCompose.
 */
package com.android.mcafee.ui.coachmarks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.viewmodel.CoachMarksViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CoachMarksFragmentThree : BaseFragment() {

    private lateinit var viewModel: CoachMarksViewModel

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the factory is read, as on the other pages.
        AndroidSupportInjection.inject(this)

        viewModel = ViewModelProvider(requireActivity(), mViewModelFactory)
            .get(CoachMarksViewModel::class.java)
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setContent {
                // This is read inside the composition, so it is recomputed when the window size
                // changes. If the fragment has no activity, the class is null and is passed on as
                // null.
                val widthSizeClass = activity?.let { calculateWindowSizeClass(it).widthSizeClass }
                CoachMarkProtectCompose(viewModel, widthSizeClass)
            }
        }
    }

}
