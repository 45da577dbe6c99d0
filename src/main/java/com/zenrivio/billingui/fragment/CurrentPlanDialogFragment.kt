/*
 * Shows the user's current plan in a dialog: the plan name, a sentence with the device count, and
 * a list of the plan's features. A button closes the dialog and a link opens the feature explorer
 * screen. The plan comes from a view model shared with the host activity, so an earlier screen
 * must have set currentPlan; when it is null, the texts and list stay as the layout left them.
 * onCreate injects and fetches that view model, onCreateView builds the views and click handlers,
 * onStart sizes the window, and onViewCreated fills in the plan and reports the screen.
 */
package com.zenrivio.billingui.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.BaseDialogFragment
import com.zenrivio.billingui.adapter.UpsellPlanAdapter
import com.zenrivio.billingui.analytics.MonetizationScreenAnalytics
import com.zenrivio.billingui.data.UpsellPlan
import com.zenrivio.billingui.viewmodel.UpsellVIewModel
import com.zenrivio.sdk.billingui.R
import com.zenrivio.sdk.billingui.databinding.DialogCurrentPanDetailBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CurrentPlanDialogFragment : BaseDialogFragment() {

    /**
     * Set in onCreateView and read by bindPlan from onViewCreated, so it must not be used before
     * the view exists.
     */
    private lateinit var binding: DialogCurrentPanDetailBinding

    private lateinit var upsellViewModel: UpsellVIewModel

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * Injection must run before the factory is read below. Scoping the view model to the activity
     * rather than to this fragment lets it share currentPlan with other screens of the same
     * activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        val parent = requireActivity()
        upsellViewModel = ViewModelProvider(parent, mViewModelFactory)[UpsellVIewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background lets the layout's own background and shape show instead
        // of the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCurrentPanDetailBinding.inflate(inflater)

        binding.rvFeature.layoutManager = LinearLayoutManager(context)

        binding.gotIt.setOnClickListener {
            dismiss()
        }
        // Opens the feature explorer with isCurrentPlan set to true, passing NavigationHelper both
        // the action id and the destination id.
        binding.planExploreFeatureParent.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("isCurrentPlan", true)
            NavigationHelper.navigate(findNavController(), R.id.action_currentPlanDialogFragment_to_upsellExploreFeatureFragment, R.id.upsellExploreFeatureFragment, bundle)
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        val display = requireActivity().windowManager.defaultDisplay
        display.getMetrics(displayMetrics)
        // percent holds 30dp converted to pixels and rounded to the nearest whole pixel; at
        // density 2.0 that is (60 + 0.5) truncated to 60.
        val percent = (resources.displayMetrics.density * 30 + 0.5f).toInt()
        // The dialog is as wide as the screen minus that amount, e.g. 1080 - 60 = 1020 pixels, and
        // its height follows the content; this runs in onStart, after the dialog and its window
        // exist.
        val width = displayMetrics.widthPixels - percent
        val window = dialog?.window
        window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The plan is bound only when the shared view model already holds one.
        upsellViewModel.currentPlan?.let { plan ->
            bindPlan(plan)
        }
        // Published on every onViewCreated, so a recreated view reports the screen again.
        MonetizationScreenAnalytics(screenType = "details",
                                    screenName = "subscribe_current_plan",
                                    trigger = "manual",
                                    screenDetails = "subscribe_current_plan",
                                    screenCategory = "screen").publish()
    }

    /**
     * Called once per created view from onViewCreated; each call adds one more divider decoration
     * to rvFeature.
     */
    private fun bindPlan(plan: UpsellPlan) {
        binding.textCurrentPlanName.text = plan.name
        // deviceCount both selects the plural form and fills the format argument; in English, 1
        // picks the singular entry and 5 picks the plural entry with 5 inserted.
        val quantityString = resources.getQuantityString(R.plurals.current_plan_description, plan.deviceCount, plan.deviceCount)
        binding.textPlanInfo.text = quantityString
        // Add a divider line between items.
        val mDividerITemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The custom line drawable replaces the decoration's default divider.
        resources.getDrawable(R.drawable.list_divider_line)?.let {
            mDividerITemDecoration.setDrawable(it)
        }
        binding.rvFeature.addItemDecoration(mDividerITemDecoration)
        binding.rvFeature.adapter = UpsellPlanAdapter(plan.features)
    }
}
