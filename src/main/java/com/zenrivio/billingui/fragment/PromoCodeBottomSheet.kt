/*
 * Lets the user type a promo code in a bottom sheet and hands it back to the plan comparison
 * screen. The apply button is enabled only while the field holds text. Pressing it writes the
 * trimmed code into the saved state of the comparePlanFragment back-stack entry under promo_code,
 * where that screen can read it, and then closes the sheet.
 */
package com.zenrivio.billingui.fragment

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.android.mcafee.widget.indicator.MFETextWatcher
import com.zenrivio.sdk.billingui.R
import com.zenrivio.sdk.billingui.databinding.FragmentPromoCodeBinding

class PromoCodeBottomSheet : BaseBottomSheetDialogFragment() {

    private lateinit var binding: FragmentPromoCodeBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPromoCodeBinding.inflate(inflater)
        return binding.root
    }

    /**
     * On ChromeOS the title gains a 10dp top margin, and the container gets a bottom padding
     * resolved through the base class.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()

        adjustMarginAndPadding(
            binding.twPromoTitle,
            margin = ViewAdjustmentUtils.Margin.Builder()
                .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt()).build()
        )

        adjustMarginAndPadding(
            binding.promoCodeParent,
            padding = ViewAdjustmentUtils.Padding.Builder()
                .setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build()
        )
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.tw_promo_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Enabled and clickable are switched together after every edit, so clearing the field
        // disables the button again.
        binding.promoEditText.addTextChangedListener(
            MFETextWatcher(binding.promoEditText, object : MFETextWatcher.IMFETextWatcher {
                override fun afterTextChanged(v: View?, s: Editable?) {
                    if ("$s".isNotEmpty()) {
                        binding.applyButton.isEnabled = true
                        binding.applyButton.isClickable = true
                    } else {
                        binding.applyButton.isEnabled = false
                        binding.applyButton.isClickable = false
                    }
                }
            })
        )

        binding.applyButton.setOnClickListener {
            val promoCode = binding.promoEditText.text.toString().trim()

            // getBackStackEntry throws when comparePlanFragment is not on the back stack, so the
            // sheet must be opened from within that screen's flow.
            findNavController().getBackStackEntry(R.id.comparePlanFragment).savedStateHandle["promo_code"] = promoCode
            // dismissAllowingStateLoss lets the sheet close even if the host's state has already
            // been saved.
            dismissAllowingStateLoss()
        }
    }

}
