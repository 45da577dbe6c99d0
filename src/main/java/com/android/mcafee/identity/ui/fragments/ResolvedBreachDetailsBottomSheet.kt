/*
 * Shows a breach the user has already addressed as a bottom sheet: it reads a BreachInfo from the
 * fragment arguments and fills in a title, an addressed date and a list of resolved assets. It
 * also publishes a screen analytics event. The view model is scoped to the activity and fetched in
 * onCreate, so it exists before onViewCreated reads it. The inner adapter turns the view model's
 * ResolveBreachDataModel list into rows, each listing its own resolve steps. After the first
 * layout pass, the sheet and its content are sized to 90% of the screen height.
 */
package com.android.mcafee.identity.ui.fragments

import android.annotation.SuppressLint
import com.android.mcafee.ui.ViewAdjustmentUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.databinding.BreachInfoDataItemBinding
import com.android.mcafee.identity.databinding.HistoryBreachDetailsBottomSheetBinding
import com.android.mcafee.identity.ui.data.ResolveBreachDataModel
import com.android.mcafee.identity.ui.viewmodel.BreachDetailViewModel
import com.android.mcafee.identity.utils.DWSDateUtility
import com.android.mcafee.identity.utils.DWSUtility
import com.android.mcafee.identity.utils.URLUtil
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenrivio.android.debug.McLog
import com.zenrivio.dws.einstein.data.AssetType
import com.zenrivio.dws.einstein.data.BreachInfo
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject
import kotlin.text.capitalize

class ResolvedBreachDetailsBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Set only from the "breach_item_data" argument in onViewCreated and read right after, so the
     * fragment must be created with that argument present.
     */
    private lateinit var breachInfoItem: BreachInfo

    private lateinit var mBinding: HistoryBreachDetailsBottomSheetBinding

    /**
     * Name of the breach type from DWSUtility, used only in the debug log below.
     */
    private lateinit var breachType: String

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: BreachDetailViewModel

    /**
     * Companion object
     */
    companion object {
        /**
         * tag
         */
        val TAG: String = ResolvedBreachDetailsBottomSheet::class.java.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        val parentActivity = requireActivity()
        // Using the activity as owner shares one BreachDetailViewModel with other fragments of the
        // same activity; this must follow inject, which sets viewModelFactory.
        viewModel = ViewModelProvider(parentActivity, viewModelFactory)
            .get(BreachDetailViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = HistoryBreachDetailsBottomSheetBinding.inflate(inflater)
        return mBinding.root
    }

    @SuppressLint("StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            if (arguments?.containsKey("breach_item_data") == true) {
                breachInfoItem = arguments?.getParcelable<BreachInfo>("breach_item_data")!!
            }

        }

        val utility = DWSUtility()
        breachType = utility.getBreachType(breachInfoItem).name

        viewModel.triggerScreenEvent(breachInfoItem)

        mBinding.btnCancel.setOnClickListener { dismissOnClick(this, it) }

        // Screen details depend on the breach's asset type and go into the analytics event below.
        val screenInfo = viewModel.getResolvedBreachScreenDetails(breachInfoItem.assetType)
        IdentityScreenAnalytics(//init event
            feature = "dws_dashboard",
            screenName = "addressed_breach_details",
            screenDetails = screenInfo
        ).publish()

        McLog.d(TAG, "ResolvedBreachDetailsBottomSheet BreachType is -:$breachType")

        // The title falls back to the compiled breach list text when site is empty, "unknown" or
        // "na" in any case. Otherwise it is the host that URLUtil extracts with its first
        // character upper-cased, e.g. a host "example.com" shows as "Example.com".
        if (breachInfoItem.site.isNotEmpty()) {
            mBinding.title.text = if (breachInfoItem.site.equals("unknown", true)) {
                requireContext().resources.getString(R.string.compiled_breach_list)
            } else if (breachInfoItem.site.equals("na", true)) {
                requireContext().resources.getString(R.string.compiled_breach_list)
            } else {
                val domain = URLUtil.getHostFromURL(breachInfoItem.site)
                val captializedDomain = domain.capitalize(Locale.ROOT)
                captializedDomain
            }
        } else {
            mBinding.title.text = requireContext().resources.getString(R.string.compiled_breach_list)
        }

        // show addressed date or not
       val breachAddressedDate = DWSDateUtility.getAddressBreachDate(breachInfoItem.breachAddressedDate )
          // A blank result leaves reportedTime with whatever text the layout gives it.
          if(breachAddressedDate.isNotBlank()){
              mBinding.reportedTime.text=
                  String.format(getString(R.string.addressed_breach_date), breachAddressedDate)

            }

         // Rows come from the view model for this breach; a null viewAdjustmentHandler leaves row
         // text sizes unchanged.
         mBinding.breachInfoPersonalList.adapter=BreachInfoPDataAdapter(viewModel.getResolveBreachData(breachInfoItem),viewAdjustmentHandler)

        // resize view according to screen size
        // Removes itself on the first layout pass: setting the layout params again would request
        // another layout, and the pass would repeat endlessly.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                applyBottomSheetHeight(this@ResolvedBreachDetailsBottomSheet)
            }
        })

    }

    /**
     * dismissAllowingStateLoss lets a tap dismiss the sheet even after the host's state has been
     * saved, without throwing.
     */
    private fun dismissOnClick(bottomSheet: ResolvedBreachDetailsBottomSheet, view: View) {
        bottomSheet.dismissAllowingStateLoss()
    }

    // Android resizes the height of the bottom sheet dialog automatically based on the view content.
    // it is make sure that bottom sheet view grow only upto 90% of the total screen height.
    private fun applyBottomSheetHeight(bottomSheet: ResolvedBreachDetailsBottomSheet) {
        // Peek height and parent view height both use 0.9 × heightPixels, e.g. 2000 px gives 1800.
        // The peek height makes the sheet open at that size rather than a shorter collapsed
        // height.
        val bottomSheetDialog = bottomSheet.dialog as BottomSheetDialog
        val sheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        val bottomSheetBehavior = BottomSheetBehavior.from(sheet as View)
        bottomSheetBehavior.peekHeight = (requireActivity().resources.displayMetrics.heightPixels * 0.9).toInt()

        mBinding.parentView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            (requireActivity().resources.displayMetrics.heightPixels * 0.9).toInt()
        )
    }

    /**
     * An inner class, so binding can call the fragment's getString and requireContext.
     */
    inner class BreachInfoPDataAdapter(private val data: ArrayList<ResolveBreachDataModel> = ArrayList(),
                                  private val mViewAdjustmentHandler: ViewAdjustmentHandler?):
        RecyclerView.Adapter<BreachInfoPDataAdapter.BreachPersonalViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BreachPersonalViewHolder {
            val view: View =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.breach_info_data_item, parent, false)
            return BreachPersonalViewHolder(view).apply {
                // Text sizes are applied once when a holder is created, not on every bind.
                mViewAdjustmentHandler?.apply {
                    setBodyTextSize(breachInfoName)
                    setBodyTextSize(tvAddressedBreachText)
                }
            }
        }

        override fun onBindViewHolder(holder: BreachPersonalViewHolder, position: Int) {
            val data = data[position]
            holder.breachInfoIcon.setImageResource(data.assetIcon)

            holder.breachInfoName.text = "${data.assetName} • ${data.assetLabelName}"
            // A blank label shows only the asset name; otherwise the row reads "name • label".
            if(data.assetLabelName.isBlank()){
                holder.breachInfoName.text = data.assetName
            }else{
                holder.breachInfoName.text = "${data.assetName} • ${data.assetLabelName}"
            }

            // The asset type picks the sentence inserted into the resolved text; unmatched types
            // insert an empty string.
            holder.tvAddressedBreachText.text= String.format(requireContext().getString(R.string.resolved_breach_text),getResolveStepText(data.assetType))

            holder.llResolveBreachSteps.removeAllViews()
            data.resolveSteps.forEach {
                // Each bind appends a step view for every resolve step after clearing
                // llResolveBreachSteps, so a recycled holder shows only this item's rows.
                val viewSteps: View = LayoutInflater.from(holder.breachInfoName.context).inflate(R.layout.breach_resolve_steps_item, null)
                val addressedBreachStepName = viewSteps.findViewById<com.android.mcafee.widget.TextView>(R.id.addressedBreachStepName)
                addressedBreachStepName.text = it.stepName
                holder.llResolveBreachSteps.addView(viewSteps)

            }

        }

        /**
         * Matches on AssetType value strings; any other value, including one the app does not
         * list, returns "".
         */
        private fun getResolveStepText(assetType:String):String{
            return when(assetType){
                AssetType.EMAIL.value-> getString(R.string.resolve_email_asset_step_text)
                AssetType.PHONE.value-> getString(R.string.resolve_phone_asset_step_text)
                AssetType.SSN.value-> getString(R.string.resolve_ssn_asset_step_text)
                AssetType.PASSPORT.value-> getString(R.string.resolve_passport_asset_step_text)
                AssetType.TAX_ID.value-> getString(R.string.resolve_taxid_asset_step_text)
                AssetType.DRIVER_LICENSE.value-> getString(R.string.resolve_dl_asset_step_text)
                AssetType.CREDIT_CARD.value-> getString(R.string.resolve_credit_card_asset_step_text)
                AssetType.BANK_ACCOUNT.value-> getString(R.string.resolve_bank_account_asset_step_text)
                else -> ""
            }

        }

        override fun getItemCount(): Int = data.size

        inner class BreachPersonalViewHolder( itemView: View ): RecyclerView.ViewHolder(itemView){
            /**
             * Binding once per holder caches the views, so onBindViewHolder does no view lookups.
             */
            val binding = BreachInfoDataItemBinding.bind(itemView)
            val breachInfoIcon: com.android.mcafee.widget.ImageView = binding.breachInfoIcon
            val breachInfoName: com.android.mcafee.widget.TextView = binding.breachInfoName
            val tvAddressedBreachText: com.android.mcafee.widget.TextView = binding.tvAddressedBreachText
           val llResolveBreachSteps: com.android.mcafee.widget.LinearLayout = binding.llResolveBreachSteps

        }
    }

    override fun getTheme(): Int {
        return R.style.BaseBottomSheetDialog
    }

    /**
     * IDs of the header text views whose text size the base class adjusts.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf<Int>(R.id.title, R.id.whatHappened)
    }

    /**
     *  adjust view for ChromeOS
     */
    override fun adjustViewForChromeOS() {
        // Runs the base adjustment first, then adds bottom padding to the cancel button, taken
        // from the handler's bottom padding dimension.
        super.adjustViewForChromeOS()
        val btnCancel = mBinding.btnCancel
        btnCancel.adjustMarginAndPadding(
            padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build()
        )
    }
}
