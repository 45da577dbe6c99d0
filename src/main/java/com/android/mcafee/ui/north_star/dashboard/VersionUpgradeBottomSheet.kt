/*
 * Bottom-sheet fragment that hosts VersionUpgradeBottomSheetCompose in a ComposeView.
 * AppStateManager is injected in onCreate, before the view is built. The button callback clears
 * whatNewBtmSheetVisible, pops the sheet off the back stack and, when asked, then navigates to
 * coachMarksViewPagerFragment.
 */
package com.android.mcafee.ui.north_star.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.framework.R
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class VersionUpgradeBottomSheet : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var mAppStateManager: AppStateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because the content reads mAppStateManager.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setContent {
                VersionUpgradeBottomSheetCompose(object : ButtonClickListener {
                    override fun moveToNextScreen(moveToNextFrag: Boolean) {

                        mAppStateManager.whatNewBtmSheetVisible = false
                        findNavController().popBackStack()
                        // Navigation happens after the pop, so the coach marks screen replaces the
                        // sheet rather than stacking on top of it.
                        if (moveToNextFrag) {
                            findNavController().navigate(R.id.coachMarksViewPagerFragment)
                        }
                    }
                })
                // This runs inside the content lambda, so every composition clears the flag, even
                // before any button is pressed.
                mAppStateManager.whatNewBtmSheetVisible = false
            }
        }
    }
}
