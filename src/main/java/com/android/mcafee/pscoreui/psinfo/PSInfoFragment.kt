/*
 * Shows the protection-score information screen: a toolbar with back navigation, HTML-formatted
 * impact text, and a score widget. The widget's ring animation and status label follow the score
 * LiveData from PSInfoViewModel. The view model is taken from the activity scope in onCreate, so
 * it exists before onCreateView observes the score. onCreateView binds the widget views before
 * observing, because every score update writes to them. onViewCreated chooses between two flows:
 * the anonymous flow shows a Got-it button and publishes its own screen analytics, while the other
 * flow asks the view model to send its FAQ event.
 */
package com.android.mcafee.pscoreui.psinfo

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.pscoreui.R
import com.android.mcafee.pscoreui.databinding.PsInfoLayoutBinding
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.widget.TextView
import com.zenrivio.android.sdk.analytics.ScreenAnalytics

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class PSInfoFragment : BaseFragment() {
    companion object {
        /**
         * MINIMUM_SCORE and MAX_SCORE bound the accepted score, and any score outside that range
         * is shown as MINIMUM_SCORE.
         */
        const val MINIMUM_SCORE = 400
        const val MAX_SCORE = 1000
        const val SPEED_FACTOR = 6.0f
        const val ARC_PERCENTAGE = 1000.0
        const val SUCCESS_ANIMATION_START_FRAME = 0.0
        const val START_FRAME = 0.0
    }
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: PSInfoViewModel

    private lateinit var mBinding: PsInfoLayoutBinding
    private lateinit var tvPsStatus: TextView

    private lateinit var mPsWidget: View
    private lateinit var ringAnimationView: LottieAnimationView

    /**
     * Converts an HTML string resource into styled text that a TextView can show.
     */
    @Suppress("DEPRECATION")
    private fun htmlToSpanned(value: String): Spanned =
        HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)

    private fun observeProtectionScore() {
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed,
        // so onScoreChanged only runs while the bound views exist.
        viewModel.getProtectionScore().observe(viewLifecycleOwner) { score ->
            onScoreChanged(score)
        }
    }

    private fun setupToolbar() {
        val toolbar= mBinding.toolbar.root
        toolbar.visibility = View.VISIBLE

        val title: TextView = mBinding.root.findViewById(R.id.toolbarTitle)
        toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_black)
            setNavigationContentDescription(R.string.go_back)
            title.text = getString(R.string.protection_score_faq_top_title)
            setNavigationOnClickListener {
                navigateToPreviousScreen()
            }
        }
    }

    private fun navigateToPreviousScreen() {
        findNavController().popBackStack()
    }

    private fun onScoreChanged(score: Int?) {
        // A null score becomes 400, and a score outside 400..1000 is also replaced by 400; for
        // example, 1200 and 350 both display as 400, while 750 is kept.
        val validScore: Int = (score ?: MINIMUM_SCORE).takeIf {
            it in MINIMUM_SCORE..MAX_SCORE
        } ?: MINIMUM_SCORE

        // The rating text is picked by the view model's score bands, for example 750 gives the
        // very good string.
        tvPsStatus.text = getString(viewModel.getPScoreStatusText(validScore))

        // Stopping any running play first lets each new score replay the ring from START_FRAME
        // rather than continuing the previous run.
        ringAnimationView.cancelAnimation()

        // The accessibility description combines the title, the score, the out-of text and the
        // status label that was set just above.
        mPsWidget.contentDescription = "${getString(R.string.protection_score_title)} " +
                "$validScore${getString(R.string.out_of)},\t\t${tvPsStatus.text}"

        // Last frame of the ring animation is proportional to the score
        val frames: Double = (validScore.toFloat() / MAX_SCORE.toDouble()) * ARC_PERCENTAGE + SUCCESS_ANIMATION_START_FRAME
        // With these constants the last frame equals the score: 750 / 1000 * 1000 + 0 = 750.0, so
        // the ring plays frames 0 to 750.
        ringAnimationView.setMinAndMaxFrame(START_FRAME.toInt(), frames.toInt())
        ringAnimationView.speed = SPEED_FACTOR
        ringAnimationView.playAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Using requireActivity() as the owner means fragments of the same activity share one
        // PSInfoViewModel instance.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[PSInfoViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = PsInfoLayoutBinding.inflate(inflater)
        setupToolbar()

        mBinding.tvPsImpactDetails.text = htmlToSpanned(getString(R.string.protection_score_faq_what_impact_text))

        mPsWidget = mBinding.psWidget.root
        // These view references must be set before observeProtectionScore, because onScoreChanged
        // reads them on every update.
        tvPsStatus = mBinding.psWidget.pscoreStatus
        ringAnimationView = mBinding.psWidget.pscoreLoader

        observeProtectionScore()
        return mBinding.root
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.pscore_title,
            R.id.pscore_impaxts_title,
            R.id.pscore_range_title,
            R.id.pscore_excellent_score_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In the anonymous flow the Got-it button also pops the back stack, and this screen
        // publishes its own learn-more analytics instead of the view model's FAQ event.
        if(viewModel.isAnonymousFlow()) {
            mBinding.btnGotIt.visibility = View.VISIBLE
            mBinding.btnGotIt.setOnClickListener {
                navigateToPreviousScreen()
            }
            ScreenAnalytics(
                screenName = "protection_score_learn_more",
                feature = "life_cycle",
                category = "engagement",
                trigger = "manual",
                screenType = "details",
                screenDetails = "protection_score_learn_more",
                screenFlow = "protection_score"
            ).publish()
        } else {
            viewModel.sendProtectionScoreEvent()
        }
    }
}
