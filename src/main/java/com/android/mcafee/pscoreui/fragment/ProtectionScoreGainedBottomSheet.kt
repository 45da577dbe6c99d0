/*
 * Shows a bottom sheet that runs a points-boosted Lottie animation and dismisses itself when the
 * animation ends. The protection-score dialog-closed event can be triggered from two places, the
 * animation-end listener and onStop, and the dialogClosedSent flag lets only the first of them
 * send it. The view model is shared at activity scope and is initialised each time the view is
 * inflated.
 */
package com.android.mcafee.pscoreui.fragment

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.pscoreui.R
import com.android.mcafee.pscoreui.databinding.FragmentProtectionScoreGainedBottomSheetBinding
import com.android.mcafee.pscoreui.fragment.viewmodel.ProtectionScoreGainedViewModel
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.ProtectionScoreUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.android.debug.McLog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

class ProtectionScoreGainedBottomSheet : BaseBottomSheetDialogFragment() {


    companion object {
        private val logTag = ProtectionScoreGainedBottomSheet::class.java.simpleName
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var mViewModel: ProtectionScoreGainedViewModel

    @Inject
    internal lateinit var mAppStateManager: AppStateManager
    private lateinit var mBinding: FragmentProtectionScoreGainedBottomSheetBinding
    private lateinit var pbsPointsAnim: LottieAnimationView

    /**
     * Shared by onStop and the animation-end listener so that only the first of them to call
     * notifyDialogClosed sends the event.
     */
    private var dialogClosedSent: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Must come after injection because viewModelFactory is injected; scoping to
        // requireActivity() shares the view model with other fragments of the same activity.
        mViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ProtectionScoreGainedViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentProtectionScoreGainedBottomSheetBinding.inflate(inflater)
        McLog.d(logTag, "ProtectionScoreGainedBottomSheet")
        // Assigned here because onViewCreated, which runs next, hands this view to the animation
        // helper.
        pbsPointsAnim = mBinding.pbsPointsAnim.root
        // Runs on every view inflation, not only on first creation.
        mViewModel.init()
        return mBinding.root
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Only the points title is handed to the base class's header text resizing.
        return listOf(R.id.pbs_points_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // pbsPointsBoostedAnimator is declared below this method, but property initialisers run at
        // construction, so it is already set before any lifecycle callback.
        PPSAnimationUtil.startAnimation(
            pbsPointsAnim,
            R.raw.pbs_points_boosted,
            0,
            1.0f,
            pbsPointsBoostedAnimator
        )
    }

    override fun onStop() {
        super.onStop()
        McLog.d(logTag, "ProtectionScoreGainedBottomSheet: onStop")
        // Covers the sheet leaving the screen before the animation ends; if the listener already
        // sent the event, this call does nothing.
        notifyDialogClosed()
    }

    private val pbsPointsBoostedAnimator = object : Animator.AnimatorListener {
        override fun onAnimationCancel(anim: Animator) {
            McLog.d(logTag, "onAnimationCancel $anim")
        }

        override fun onAnimationEnd(anim: Animator) {
            McLog.d(logTag, "onAnimationEnd $anim")
            // The animation can finish after the fragment is detached, and dismissing it then
            // would fail.
            if (isAdded) {
                notifyDialogClosed()
                // Unlike dismiss(), this does not throw if the host's state has already been
                // saved.
                dismissAllowingStateLoss()
            }
        }

        override fun onAnimationRepeat(anim: Animator) {
            McLog.d(logTag, "onAnimationRepeat $anim")
        }

        override fun onAnimationStart(anim: Animator) {
            McLog.d(logTag, "onAnimationStart $anim")
        }
    }

    // Sends the dialog-closed event at most once per instance.
    private fun notifyDialogClosed() {
        if (!dialogClosedSent) {
            dialogClosedSent = true
            // With no context the event is skipped, yet the flag is already set, so it is not
            // retried later.
            context?.let {
                ProtectionScoreUtils.sendProtectionScoreDialogClosedEvent(it, true)
            }
        }
    }
}
