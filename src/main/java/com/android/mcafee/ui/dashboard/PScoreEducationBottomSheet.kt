/*
 * Bottom sheet that shows the user's protection score as an animated ring with a rating label, and
 * offers a button that leads to the score info screen. onCreate injects the factory and builds the
 * view model, and onCreateView inflates the binding. onViewCreated then sets up the ring view,
 * starts observing the score and sends card analytics, so the binding and the ring exist before
 * any score arrives. Each new clamped score redraws the ring, and the button reports the current
 * score before it navigates.
 */
package com.android.mcafee.ui.dashboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.ViewAdjustmentUtils.Margin
import com.android.mcafee.ui.dashboard.adapter.getScoreRenderingState
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.framework.databinding.FragmentPScoreEducationBottomSheetBinding
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PScoreEducationBottomSheet : BaseBottomSheetDialogFragment() {
    private lateinit var context: Context
    private lateinit var viewModel : PscoreEduBottomSheetViewModel
    /**
     * Holds the last score rendered. It starts at 0, so the first valid score always renders, and
     * later repeats of the same clamped value are skipped.
     */
    private var currentScore = 0
    private lateinit var ringAnimationView: LottieAnimationView
    private lateinit var binding: FragmentPScoreEducationBottomSheetBinding


    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private fun openScoreInfo() {
        // The !! throws if the score LiveData holds no value yet.
        viewModel.sendProtectionScoreActionEvent("bottom_sheet", viewModel.getProtectionScore().value!!)
        val navController = findNavController()
        navController.navigate(NavigationUri.PROTECTION_SCORE_INFO.uri)
    }

    private fun observeProtectionScore() {
        viewModel.getProtectionScore().observe(viewLifecycleOwner) { it ->
            if (it > 0) {
                // Scores of zero or below are skipped by the check above. Positive scores outside
                // 400..1000 fall back to 400, so 250 and 1200 both render as 400.
                val safeValuedScore = if (it in 400..1000) it else 400
                if (safeValuedScore != currentScore) {
                    currentScore = safeValuedScore
                    renderScore(safeValuedScore)
                }
            }
        }
    }

    private fun renderScore(pScore: Int) {

        // The score is clamped again, so a direct caller gets the same 400..1000 range as the
        // observer.
        val safeValuedScore = if (pScore in 400..1000) pScore else 400
        val pScoreLabelState = safeValuedScore.getScoreRenderingState(context)
        binding.pscoreWidgetView.pscoreStatus.setText(pScoreLabelState.rating)
        // Stops any ring animation still running from an earlier score before the new frame range
        // is set.
        ringAnimationView.cancelAnimation()
        // Content description used for accessibility
        val scoreString =
            "${context.getString(R.string.protection_score_title)} $safeValuedScore${context.getString(
                R.string.out_of
            )}" +
                ",\t\t${
                    safeValuedScore.getScoreRenderingState(context).rating}"
        binding.pscoreWidgetView.root.contentDescription = scoreString

        val startFrame: Double = 0.0
        // Dividing by 1000 and then multiplying by 1000 leaves the score unchanged, so the end
        // frame equals the score. For example, 750 plays frames 0 to 750 at six times normal
        // speed.
        val targetFrame: Double = safeValuedScore.toDouble() / 1000.0 * 1000.0
        ringAnimationView.setMinAndMaxFrame(startFrame.toInt(), targetFrame.toInt())
        ringAnimationView.speed = 6.0f
        ringAnimationView.playAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            PscoreEduBottomSheetViewModel::class.java)
        context = requireContext()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPScoreEducationBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ringAnimationView = binding.pscoreWidgetView.pscoreLoader
        observeProtectionScore()
        binding.btnCheckMyScore.setOnClickListener {
            openScoreInfo()
        }
        viewModel.sendCardAnalytics()
    }

    /**
     * On ChromeOS, this adds top margins to the widget and the title, and top and bottom margins
     * to the button, after the base adjustment runs.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        val pscoreWidgetView = binding.pscoreWidgetView.root
        adjustMarginAndPadding(
            pscoreWidgetView,
            Margin.Builder().setTop(getDimension(R.dimen.dimen_15dp)).build()
        )

        val pscoreCheckTitle = binding.pscoreCheckTitle
        adjustMarginAndPadding(pscoreCheckTitle, Margin.Builder().setTop(getDimension(R.dimen.dimen_15dp)).build())

        val checkMyScoreButton = binding.btnCheckMyScore
        adjustMarginAndPadding(
            checkMyScoreButton,
            Margin.Builder().setTop(getDimension(R.dimen.dimen_10dp)).setBottom(getDimension(R.dimen.dimen_24dp)).build()
        )
    }

    /**
     * Only the title header is offered for text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.pscore_check_title)
    }

    companion object
}
