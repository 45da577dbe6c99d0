/*
 * Handles a sign-up screen, marked deprecated, whose email field shows an end icon only while its
 * text passes StringValidationUtils.isValidEmail. onCreate gets an OnBoardingViewModel scoped to
 * this fragment. onCreateView inflates the binding, keeps the email EditText, adds a TextWatcher
 * that sends each finished edit to updateEmailIcon, and sets click listeners whose handlers have
 * empty bodies. adjustViewForChromeOS sets top margins on views down the layout and bottom padding
 * on the last one.
 */
package com.android.mcafee.activation.onboarding.a

import android.graphics.drawable.Drawable
import com.android.mcafee.ui.ViewAdjustmentUtils
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.android.mcafee.activation.R
import com.android.mcafee.activation.databinding.FragmentOnboardingSignupBinding
import com.android.mcafee.activation.onboarding.OnBoardingViewModel
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.StringValidationUtils
import com.android.mcafee.widget.EditText

@Deprecated(message = "Not used post M1A")
class OnBoardingSingUpFragment : BaseFragment() {

    /**
     * Set in onCreate, before onCreateView runs.
     */
    private lateinit var viewModel: OnBoardingViewModel
    private lateinit var binding: FragmentOnboardingSignupBinding
    /**
     * Taken from binding.obEtEmail in onCreateView, and read by updateEmailIcon whenever the text
     * changes.
     */
    private lateinit var emailEditView: EditText

    /**
     * Checks the whole text after every edit. A valid address puts the ok drawable in the end
     * (right) slot, and anything else clears all four compound drawable slots. A null editable
     * becomes the string "null" through Kotlin's toString.
     */
    private fun updateEmailIcon(editable: Editable?) {
        val emailText = editable.toString()
        if (StringValidationUtils.isValidEmail(emailText)) {
            var icOk: Drawable? = null

            // When context or activity is null, icOk stays null, so even valid text ends up
            // clearing the right-hand drawable.
            context?.let {

                if (activity != null) {
                    icOk =
                        ResourcesCompat.getDrawable(
                            it.resources, R.drawable.onboard_email_ok,
                            it.theme
                        )
                    icOk?.setBounds(0, 0, 40, 0)
                }
            }
            // The third argument is the right-hand slot, and the other slots are cleared.
            emailEditView.setCompoundDrawablesWithIntrinsicBounds(null, null, icOk, null)
        } else {
            emailEditView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    private fun onCreateAccountClick() {
        // Not used after M1A. OnBoardingSingUpFragment is deprecated.
    }

    private fun onDoItLaterClick() {
        // Not used after M1A. OnBoardingSingUpFragment is deprecated.
    }

    /**
     * Uses 10dp top margins for most views and 20dp for the image and the description. Only the
     * last button gets bottom padding, taken from the handler's BOTTOM resource.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()

        adjustMarginAndPadding(
            binding.obBranding.root,
            marginTopDimen = R.dimen.dimen_10dp
        )

        adjustMarginAndPadding(
            binding.obImage,
            marginTopDimen = R.dimen.dimen_20dp
        )

        adjustMarginAndPadding(
            binding.obPageMarker,
            marginTopDimen = R.dimen.dimen_10dp
        )

        adjustMarginAndPadding(
            binding.obSignupDesc,
            marginTopDimen = R.dimen.dimen_20dp
        )

        adjustMarginAndPadding(
            binding.obEtEmailLayout,
            marginTopDimen = R.dimen.dimen_10dp
        )

        adjustMarginAndPadding(
            binding.obSignIn,
            marginTopDimen = R.dimen.dimen_10dp
        )

        adjustMarginAndPadding(
            binding.obBtnCreateAccount,
            marginTopDimen = R.dimen.dimen_10dp
        )

        adjustMarginAndPadding(
            binding.obDoItLater,
            padding = ViewAdjustmentUtils.Padding.Builder()
                .setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build()
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the model to this fragment, not to the activity.
        viewModel = ViewModelProvider(this).get(OnBoardingViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingSignupBinding.inflate(layoutInflater)


        emailEditView = binding.obEtEmail
        // Only afterTextChanged does anything, so the icon reflects the final text of each edit.
        emailEditView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, i: Int, i2: Int, i3: Int) {
                //not used
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                //not used
            }

            override fun afterTextChanged(editable: Editable?) {
                updateEmailIcon(editable)
            }
        })
        // Both handlers have empty bodies, so these taps cause no action.
        binding.obBtnCreateAccount.setOnClickListener { onCreateAccountClick() }
        binding.obDoItLater.setOnClickListener { onDoItLaterClick() }
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Same analytics call as the other onboarding screens when the screen stops.
        AnalyticsUtil.setScreenLoadStartTime()
    }
}
