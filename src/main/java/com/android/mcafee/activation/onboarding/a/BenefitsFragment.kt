/*
 * Shows an onboarding screen with three benefit rows in a RecyclerView, plus a button that leads
 * to the next onboarding destination. onCreateView creates the view binding. Every later callback
 * reads that binding, including onViewCreated, which wires the adapter, the sign-in text, the
 * indicator colour and the button listener. adjustViewForChromeOS uses the BaseFragment margin and
 * padding helpers to add spacing on ChromeOS. onStop calls AnalyticsUtil.setScreenLoadStartTime
 * each time the screen stops.
 */
package com.android.mcafee.activation.onboarding.a

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import com.android.mcafee.activation.R
import com.android.mcafee.activation.databinding.FragmentBenefitsBinding
import com.android.mcafee.activation.onboarding.SpannableUtility
import com.android.mcafee.activation.onboarding.b.adapter.BenefitsAdapter
import com.android.mcafee.activation.onboarding.b.data.BenefitData
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil

class BenefitsFragment : BaseFragment() {
    /**
     * This is assigned in onCreateView, and reading it before then throws
     * UninitializedPropertyAccessException, so only call methods that use it after the view is
     * inflated.
     */
    private lateinit var binding: FragmentBenefitsBinding

    /**
     * Builds three entries from string resources, all with the same wifi icon. getString needs the
     * fragment to be attached to a context.
     */
    private fun buildBenefitList(): List<BenefitData> {
        val benefitList = mutableListOf<BenefitData>()
        benefitList.add(BenefitData(getString(R.string.benefits), R.drawable.ic_wifi))
        benefitList.add(BenefitData(getString(R.string.benefits1), R.drawable.ic_wifi))
        benefitList.add(BenefitData(getString(R.string.benefits2), R.drawable.ic_wifi))
        return benefitList
    }

    private fun navigateToEmail(fragment: BenefitsFragment, view: View) {
        // Passes the fragment's NavController, the action R.id.actionBenefitsToEmail and the id
        // R.id.onBoardingSingUpFragment to the shared NavigationHelper.
        NavigationHelper.navigate(
            fragment.findNavController(),
            R.id.actionBenefitsToEmail,
            R.id.onBoardingSingUpFragment
        )
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()

        // One 10dp value is resolved once and used for both the top and bottom padding of the
        // parent.
        val dimen10dp = getDimension(R.dimen.dimen_10dp)
        adjustMarginAndPadding(
            binding.benefitsParent,
            padding = ViewAdjustmentUtils.Padding.Builder()
                .setTop(dimen10dp)
                .setBottom(dimen10dp)
                .build()
        )

        adjustMarginAndPadding(
            binding.imageView,
            marginTopDimen = R.dimen.dimen_10dp
        )

        adjustMarginAndPadding(
            binding.title,
            marginTopDimen = R.dimen.dimen_10dp
        )

        // The bottom padding is the BOTTOM padding resource chosen by the view adjustment handler,
        // resolved to a dimension.
        adjustMarginAndPadding(
            binding.signInText,
            padding = ViewAdjustmentUtils.Padding.Builder()
                .setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build()
        )

        adjustMarginAndPadding(
            binding.fab,
            marginTopDimen = R.dimen.dimen_10dp,
            marginBottomDimen = R.dimen.dimen_10dp
        )

        adjustMarginAndPadding(
            binding.obBranding.root,
            marginTopDimen = R.dimen.dimen_10dp
        )
    }

    /**
     * Only the title is given to the base class for header text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBenefitsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets the built list and the base class's viewAdjustmentHandler, so each row
        // can apply the same adjustments.
        binding.benefitsRV.adapter = BenefitsAdapter(benefits = buildBenefitList(), adjustmentHandler = viewAdjustmentHandler)
        // When context is null, the let returns null and the sign-in text is set to null.
        binding.signInText.text = context?.let { SpannableUtility().getSpannableSignInText(it) }
        //set the background color of the horizontal indicator
        binding.horizontalIndicator.benefitsScroll.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.primaryColor, context?.theme))
        // Each tap runs the same navigation call.
        binding.fab.setOnClickListener { navigateToEmail(this, it) }
    }

}
