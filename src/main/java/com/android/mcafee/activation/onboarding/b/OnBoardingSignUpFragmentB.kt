/*
 * Shows an onboarding sign-up screen that collects an email address, checks it while the user
 * types and again on submit, then navigates to the breach-count scan progress destination, with
 * the email or without it when the user skips. The ViewModel is created in onCreate, the binding
 * in onCreateView, and the listeners, the Q&A list and the bottom Lottie view are wired in
 * onViewCreated. Because binding and bottomWaveView are lateinit, the other lifecycle methods rely
 * on that order. The inner QnAAdapter draws the ViewModel's question-and-answer items in a
 * RecyclerView and applies the base fragment's text-size handler to each row.
 */
package com.android.mcafee.activation.onboarding.b

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.activation.R
import com.android.mcafee.activation.databinding.FragmentOnboardingSignupBBinding
import com.android.mcafee.activation.onboarding.OnBoardingViewModel
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.StringValidationUtils
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.indicator.MFETextWatcher

@StabilityInferred(parameters = 0)
class OnBoardingSignUpFragmentB : BaseFragment() {
    private lateinit var binding: FragmentOnboardingSignupBBinding
    private lateinit var viewModel: OnBoardingViewModel
    private lateinit var bottomWaveView: LottieAnimationView

    /**
     * Skip path: navigates to the plain scan progress URI, while submitEmail fills the URI with
     * the entered email.
     */
    private fun navigateToScanProgress() {
        findNavController().navigate(NavigationUri.DWS_BREACH_COUNT_SCAN_PROGRESS.uri)
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        with(binding) {
            adjustMarginAndPadding(tvDoLater, R.dimen.dimen_10dp)
            adjustMarginAndPadding(tvPrivacy, R.dimen.dimen_10dp)
            adjustMarginAndPadding(tilEmailLayout, 0, R.dimen.dimen_10dp)
        }
    }

    /**
     * Only the view with id title is handed to the base class for header text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        val list = listOf(R.id.title)
        return list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the ViewModel outlives configuration changes but is not
        // shared with other fragments.
        viewModel = ViewModelProvider(this).get(OnBoardingViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingSignupBBinding.inflate(inflater)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Stops the wave animation while the screen is paused; onResume restarts it.
        bottomWaveView.cancelAnimation()
    }

    override fun onResume() {
        super.onResume()
        // Checks isAnimating so that a wave that is already running is not restarted.
        if (!(bottomWaveView.isAnimating)) {
            bottomWaveView.playAnimation()
        }
    }

    override fun onStop() {
        super.onStop()
        // Records a new screen-load start time whenever this screen stops.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.descQnA.adapter = QnAAdapter(
            viewModel.getQnAList(requireContext()),
            viewAdjustmentHandler
        )

        binding.btnCreateAccount.setOnClickListener { submitEmail() }
        binding.tvDoLater.setOnClickListener { navigateToScanProgress() }
        // Tells the RecyclerView that changes to its items do not change its own size.
        binding.descQnA.setHasFixedSize(true)

        bottomWaveView = binding.imgBottomLayout.root
        binding.etEmail.addTextChangedListener(
            MFETextWatcher(
                binding.etEmail,
                object : MFETextWatcher.IMFETextWatcher {
                    override fun afterTextChanged(view: View?, s: Editable?) {
                        // Updates the valid state on every edit, while the error messages are set
                        // only on submit.
                        binding.tilEmailLayout.setValid(
                            StringValidationUtils.isValidEmail(s.toString())
                        )
                    }

                }
            )
        )
    }

    private fun submitEmail() {
        // The text is not trimmed, so leading or trailing spaces reach isValidEmail exactly as
        // typed.
        val inputEmail = binding.etEmail.text.toString()
        // Whitespace-only input such as three spaces counts as blank and gets the enter-email
        // error, not the invalid-email error.
        if (inputEmail.isBlank()) {
            binding.tilEmailLayout.error = getString(R.string.error_enter_email)
        } else {
            if (StringValidationUtils.isValidEmail(inputEmail)) {
                // The URI is filled from three values in order: the email, the literal "email" and
                // a single space.
                findNavController().navigate(
                    NavigationUri.DWS_BREACH_COUNT_SCAN_PROGRESS.getUri(
                        arrayOf(inputEmail, "email", " ")
                    )
                )
            } else {
                binding.tilEmailLayout.error =
                    getString(R.string.error_invalid_email)
            }
        }
    }

    /**
     * With the default empty list, getItemCount returns 0 and no rows are shown.
     */
    inner class QnAAdapter(
        private val items: List<OnBoardingViewModel.QnAData> = mutableListOf(),
        private val viewAdjustmentHandler: ViewAdjustmentHandler?
    ) : RecyclerView.Adapter<QnAAdapter.QnAViewHolder>() {

        override fun onBindViewHolder(holder: QnAViewHolder, position: Int) {
            holder.desc.text = items[position].desc
            holder.title.text = items[position].title
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QnAViewHolder {
            return QnAViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.qna_item, parent, false)
            ).apply {
                // Text sizing runs once per created holder, not on every bind, and is skipped when
                // the handler is null.
                viewAdjustmentHandler?.adjustTextSize(this.itemView)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        inner class QnAViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Both views must exist in qna_item under the ids desc and title.
             */
            val desc: TextView = itemView.findViewById(R.id.desc)
            val title: TextView = itemView.findViewById(R.id.title)
        }
    }
}
