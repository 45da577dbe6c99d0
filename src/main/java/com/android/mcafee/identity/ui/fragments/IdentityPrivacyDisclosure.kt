/*
 * Shows a privacy disclosure screen whose paragraphs are loaded from string resources and styled
 * either as clickable links or as underlined text. onCreate injects dependencies and fetches the
 * shared view model, which onCreateView needs when it binds the link paragraphs. Both the
 * toolbar's up arrow and the system back button go through navigateToPreviousScreen. That method
 * copies the incoming arguments into a bundle, stores it on the previous back-stack entry's saved
 * state under one key and then pops this screen.
 */
package com.android.mcafee.identity.ui.fragments

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.identity.R
import com.android.mcafee.identity.ui.viewmodel.IdentityPrivacyDisclosureViewModel
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.StringUtils
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class IdentityPrivacyDisclosure : BaseFragment() {

    /**
     * Shared at activity scope, so other fragments of the same activity get this same instance.
     */
    private lateinit var viewModel: IdentityPrivacyDisclosureViewModel

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the provider call below, because it reads viewModelFactory and
        // an unset lateinit would throw.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            IdentityPrivacyDisclosureViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.identity_privacy_disclosure, container, false).apply {
            // The first and last paragraphs become clickable links; the others are only
            // underlined.
            bindLinkText(
                this,
                "${getString(R.string.identity_privacy_disclosure_des_1)}",
                R.id.privacy_disclosure_desc_1
            )

            bindUnderlinedText(
                this,
                "${getString(R.string.identity_privacy_disclosure_des_2)}",
                R.id.privacy_disclosure_desc_2
            )

            bindUnderlinedText(
                this,
                "${getString(R.string.identity_privacy_disclosure_des_3)}",
                R.id.privacy_disclosure_desc_3
            )

            bindUnderlinedText(
                this,
                "${getString(R.string.identity_privacy_disclosure_des_7)}",
                R.id.privacy_disclosure_desc_7
            )
            bindUnderlinedText(
                this,
                "${getString(R.string.identity_privacy_disclosure_des_8)}",
                R.id.privacy_disclosure_desc_8
            )
            bindLinkText(
                this,
                getString(R.string.identity_privacy_disclosure_des_9),
                R.id.privacy_disclosure_desc_9
            )
            setupToolbar(this)
            // The callback is tied to viewLifecycleOwner, so it is removed when this view is
            // destroyed and does not pile up on the activity's dispatcher.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true){
                    override fun handleOnBackPressed() {
                        navigateToPreviousScreen()
                    }
                })
        }
    }


    private fun bindLinkText(view: View, desc: String, id: Int) {
        // desc must contain a format placeholder that takes the privacy URL; a string with more
        // placeholders than arguments makes String.format throw.
        val viewDesc =
            String.format(desc, viewModel.getPrivacyURL())
        val tv = view.findViewById<TextView>(id)
        tv.setLinkTextColor(resources.getColor(R.color.primaryActionTextColor, context?.theme))
        // A highlight colour of 0 is fully transparent, so tapping a link shows no background
        // flash.
        tv.setHighlightColor(0)
        tv.text = StringUtils.getSpannableStringWithUrl(requireContext(), viewDesc)
        // Without this movement method the URL spans would be drawn but could not be tapped.
        tv.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun bindUnderlinedText(view: View, desc: String, id: Int) {
        val tv = view.findViewById<TextView>(id)
        tv.setHighlightColor(0)
        // Link spans take the black colour here, unlike the action colour used in bindLinkText.
        tv.setLinkTextColor(resources.getColor(R.color.black, context?.theme))
        tv.text = StringUtils.getSpannableStringWithUnderLine(desc)
    }

    private fun setupToolbar(view: View) {
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        toolbar.visibility = View.VISIBLE
        val titleTextView: TextView = view.findViewById(R.id.toolbarTitle)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.setNavigationContentDescription(getString(R.string.go_back))
        titleTextView.text = getString(R.string.identity_protection)

        toolbar.setNavigationOnClickListener {
            navigateToPreviousScreen()
        }
    }

    override fun getHeaderIdListToResizeTextViewSize() =
        listOf(R.id.identity_privacy_title)

    // Hands the screen's arguments back to the previous entry and navigates back
    fun navigateToPreviousScreen() {
        val navController = findNavController()
        val bundle = Bundle().apply {
            // Pass the same data back
            putString("email_value", arguments?.getString("email_value"))
            // Some keys fall back to an empty string while others are passed on as null when
            // missing.
            putString("privacy_policy_accepted", arguments?.getString("privacy_policy_accepted") ?: "")
            putBoolean("is_from_privacy_disclosure", true)
            putString("asset_id", arguments?.getString("asset_id"))
            putString("last_name", arguments?.getString("last_name") ?: "")
            putString("email_id", arguments?.getString("email_id") ?: "")
            putString("nick_name", arguments?.getString("nick_name") ?: "")
            putString("asset", arguments?.getString("asset") ?: "")
            putString(" country_code", arguments?.getString(" country_code"))
            putString("DOB_ID", arguments?.getString("DOB_ID"))
            putBoolean("isValid", arguments?.getBoolean("isValid") ?: false)
            // The -1 fallback applies only when arguments is null; if arguments exist but lack the
            // key, getInt returns 0.
            putInt("is_credit_card_selected", arguments?.getInt("is_credit_card_selected") ?: -1)
            putBoolean("is_from_privacy_disclosure", true)
            putBoolean("is_add_button_enabled", arguments?.getBoolean("is_add_button_enabled") == true)
        }

        // If there is no previous entry, the data is dropped but the pop below still runs; the
        // data is set first so the entry is still on the stack when it is written.
        navController.previousBackStackEntry?.savedStateHandle  // Store data in the previous screen
            ?.set("privacy_disclosure_data", bundle)

        navController.popBackStack() // Navigate back
    }

}
