/*
 * Bottom sheet that explains hashed-password breaches. Its title and description depend on the
 * "breach_type" argument, read in onViewCreated. One fixed education analytics event is published
 * each time the view is inflated. The close button dismisses the sheet.
 */
package com.android.mcafee.identity.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.data.BreachType
import com.android.mcafee.identity.databinding.BreachHashPwdInfoBottomSheetBinding
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class BreachHashPwdInfoBottomSheet : BaseBottomSheetDialogFragment() {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private var breachType: String? = null
    private lateinit var binding: BreachHashPwdInfoBottomSheetBinding

    companion object {
        /**
         * Built from Class.toString, so the value has the form "class " followed by the fully
         * qualified class name.
         */
        val TAG: String = BreachHashPwdInfoBottomSheet::class.java.toString()
    }

    override fun getTheme(): Int {
        return R.style.BaseBottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BreachHashPwdInfoBottomSheetBinding.inflate(
            inflater
        )
        // Every inflation publishes the same hashed-password details, whichever breach type later
        // selects the text.
        val analyticsObj =
            IdentityScreenAnalytics(
                screenName = "breach_detail",
                screenType = "education",
                screenDetails = "hashed_pwd_known_encrypted_password"
            )
        analyticsObj.publish()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // breachType is set only when the key exists. getString with a default yields "" when
            // the stored value is null.
            if (it.containsKey("breach_type")) {
                breachType = it.getString("breach_type", "")
            }
        }
        // Only an exact match with the HASH_PWD_UNKNOWN enum's string picks the unknown-hash text.
        // Null, an empty string or any other type falls through to the general hashed-password
        // text.
        if (breachType == BreachType.HASH_PWD_UNKNOWN.toString()) {
            binding.pwdInfoTitle.text = getString(R.string.hash_pwd_unknown_info_title_text)
            binding.pwdInfoDesc.text = getString(R.string.hash_pwd_unknown_info_desc_text)
        } else {
            binding.pwdInfoTitle.text = getString(R.string.hash_pwd_info_title_text)
            binding.pwdInfoDesc.text = getString(R.string.hash_pwd_info_desc_text)
        }
        // Handles the close button click
        binding.btnClose.setOnClickListener {
            closeSheet(this, it)
        }
    }

    private fun closeSheet(sheet: BreachHashPwdInfoBottomSheet, view: View) {
        // dismissAllowingStateLoss lets the sheet close even after the host's state is saved,
        // where a plain dismiss would throw IllegalStateException.
        sheet.dismissAllowingStateLoss()
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()

        // On ChromeOS the close button gets the base bottom padding as its bottom margin.
        adjustMarginAndPadding(binding.btnClose, marginBottomDimen = getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.pwdInfoTitle)
    }
}
