/*
 * Shows the details of one breach passed in the fragment arguments under "breach_item_data" and
 * lets the user act on it. onViewCreated reads the breach, asks the shared BreachDetailViewModel
 * to mark a NOT_ACTED breach as SHOWN, and derives a breach type string with DWSUtility;
 * updateForBreachType then uses that string to pick the texts, buttons and analytics. The nested
 * PIIDataAdapter lists the exposed data and sends password-icon taps back to this fragment through
 * OnBreachPwdIconClickListener. Every remediation call goes through remediateBreach, which dims
 * the screen and disables the buttons until onRemediationResult handles the returned Bundle. A
 * trip to the change-password web page sets an "init_change_pwd" argument, and onResume turns it
 * into a one-time confirmation dialog.
 */
package com.android.mcafee.identity.ui.fragments

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.android.mcafee.activation.onboarding.utils.PicassoUtil
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.BreachRemediationAnalyticsEvent
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.databinding.IdentityBreachFragmentBinding
import com.android.mcafee.identity.databinding.PiiItemBinding
import com.android.mcafee.identity.ui.data.PIIData
import com.android.mcafee.identity.ui.listeners.OnBreachPwdIconClickListener
import com.android.mcafee.identity.ui.viewmodel.BreachDetailViewModel
import com.android.mcafee.identity.utils.AnalyticsTriggerConstants
import com.android.mcafee.identity.utils.DWSUtility
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.AlertDialog
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.MaterialButton
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.dws.data.BreachType
import com.zenrivio.dws.einstein.data.BreachInfo
import com.zenrivio.dws.einstein.data.BreachStatus

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import unnamed.PPSAnimationUtil

/**
 * Implements OnBreachPwdIconClickListener itself, so taps on the adapter's rows come back here to
 * showPlainPassword, hidePlainPassword or the hashed-password sheet.
 */
class IdentityBreachFragment : BaseFragment(), OnBreachPwdIconClickListener {
    companion object {
        fun newInstance(): IdentityBreachFragment {
            return IdentityBreachFragment()
        }
    }

    private lateinit var mBinding: IdentityBreachFragmentBinding
    private lateinit var viewModel: BreachDetailViewModel

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Set from the "breach_item_data" argument in onViewCreated and again in onResume; as with any
     * lateinit property, reading it before then throws.
     */
    private lateinit var breachData: BreachInfo
    /**
     * Name of the BreachType value returned by DWSUtility, compared against BreachType values with
     * toString(); assigned in onViewCreated, which runs before onResume can need it for the
     * confirmation dialog.
     */
    private lateinit var breachType: String
    private var assetValue: String = ""
    private var status: String = ""
    /**
     * Holds a BreachStatus ordinal, not the enum; onRemediationResult treats NOT_ACTED here as the
     * mark of the automatic SHOWN call, and flips it to SHOWN after that first result.
     */
    private var remediationStatus: Int = BreachStatus.NOT_ACTED.ordinal
    /**
     * Filled from breachData.password by refreshPasswordInfo; while it is empty, showPlainPassword
     * shows the generic password label.
     */
    private var password: String = ""
    /**
     * Adapter position of the last bound row that has a password format; -1 until such a row is
     * bound, which makes refreshPasswordInfo refresh the whole list instead of one row.
     */
    private var pwdItemPosition: Int = -1

    /**
     * Reports WINDOW_FLAG_SECURE as enabled for this screen, which shows breach data and possibly
     * a plain password; every other feature is left to BaseFragment.
     */
    override fun isFeatureEnabled(fragmentFeature: FragmentFeature): Boolean {
        return when (fragmentFeature) {
            FragmentFeature.WINDOW_FLAG_SECURE -> true
            else -> super.isFeatureEnabled(fragmentFeature)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next line, since viewModelFactory is a lateinit field
        // filled by Dagger.
        AndroidSupportInjection.inject(this)
        // Scoped to the activity, so this fragment shares one BreachDetailViewModel instance with
        // any other fragment of the same activity that requests it this way.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(BreachDetailViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = IdentityBreachFragmentBinding.inflate(inflater)

        val toolbarBinding = mBinding.toolbar
        // The title view sits inside the included toolbar, so it is looked up from the root by id.
        mBinding.root.findViewById<TextView>(R.id.toolbarTitle).text =
            getString(R.string.identity_ptx_breach_title)

        val toolbar = toolbarBinding.root
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        // Back navigation pops the stack down to personalInfoMonitorFragment, skipping any screens
        // opened in between.
        toolbar.setNavigationOnClickListener { onBackClick(it) }

        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        var isShowChangePwd = false
        // Within this class the flag is only set by openChangePasswordSite just before it opens
        // the web view, so it is true when coming back from that page.
        if (arguments != null && requireArguments().containsKey("init_change_pwd")) {
            isShowChangePwd = arguments!!.getBoolean("init_change_pwd")
        }

        // Re-reads the breach from the same argument Bundle that supplied it in onViewCreated.
        if(arguments != null && requireArguments().containsKey("breach_item_data")) {
            breachData = arguments!!.getParcelable("breach_item_data")!!
        }

        if(isShowChangePwd) {
            // Cleared before the dialog is shown, so the dialog appears once per return from the
            // web page rather than on every later resume.
            arguments?.putBoolean("init_change_pwd", false)

            showConfirmChangeDialog()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stamps a new screen-load start time each time this screen stops.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // Fills the breach fields from the arguments; a missing "status" becomes an empty string.
        if (args != null && args.containsKey("breach_item_data")) {
            breachData = args.getParcelable("breach_item_data")!!
            assetValue = breachData.assetValue
            status = args.getString("status") ?: ""
            remediationStatus = breachData.remediationStatus
        }

        // A breach opened for the first time is reported as SHOWN at once; the action buttons stay
        // disabled while that call runs, and onRemediationResult re-enables them.
        if(remediationStatus == BreachStatus.NOT_ACTED.ordinal) {
            remediateBreach(BreachStatus.SHOWN)
        }

        breachType = DWSUtility().getBreachType(breachData).name

        viewModel.triggerScreenEvent(breachData)
        mBinding.appIcon.setImageResource(R.drawable.ic_fingerprint_pink)
        mBinding.tvEmailBreachSite.text = getString(R.string.dwm_breach_details_text)
        mBinding.tvEmailBreachSiteName.text = breachData.site
        mBinding.imgEmailSiteDescExpand.setImageResource(R.drawable.ic_arrow_up_expand)
        // Captured by the click listener below, so the expanded state lasts as long as this view;
        // the description starts out expanded.
        var isDescriptionExpanded = true;

        mBinding.llEmailBreachDetailsContainer.setBackgroundResource(R.drawable.breach_selected_item_bg)

        // With no description the arrow is hidden and the header gets no click listener, so the
        // section cannot be toggled.
        if (breachData.breachDescription != null && breachData.breachDescription!!.isNotEmpty()) {
            mBinding.tvEmailBreachSiteDescription.visibility = View.VISIBLE
            mBinding.tvEmailBreachSiteDescription.text = breachData.breachDescription
            // Each tap swaps the background, the arrow icon and the description visibility
            // together; the first tap collapses, because the flag starts true.
            mBinding.llEmailBreachContainer.setOnClickListener {
                if (isDescriptionExpanded) {
                    mBinding.llEmailBreachDetailsContainer.setBackgroundResource(R.drawable.breach_unselected_item_bg)
                    isDescriptionExpanded = false
                    mBinding.imgEmailSiteDescExpand.setImageResource(R.drawable.ic_arrow_up_collapse)
                    mBinding.tvEmailBreachSiteDescription.visibility = View.GONE
                } else {
                    mBinding.llEmailBreachDetailsContainer.setBackgroundResource(R.drawable.breach_selected_item_bg)
                    mBinding.imgEmailSiteDescExpand.setImageResource(R.drawable.ic_arrow_up_expand)
                    mBinding.tvEmailBreachSiteDescription.visibility = View.VISIBLE
                    isDescriptionExpanded = true;
                }
            }
        }else{
            mBinding.imgEmailSiteDescExpand.setImageResource(R.drawable.ic_arrow_up_collapse)
            mBinding.tvEmailBreachSiteDescription.visibility = View.GONE
            mBinding.imgEmailSiteDescExpand.visibility = View.GONE

        }



        // Rows come from the view model; passing this fragment as the listener routes
        // password-icon taps to onBreachPwdIconClick.
        mBinding.infoStolenList.adapter = PIIDataAdapter(
            viewModel.getPIIData(requireContext(), breachData, assetValue),
            this,
            viewAdjustmentHandler
        )

        mBinding.passwordTips.setOnClickListener { view2 ->
            openPasswordTips(view2)
        }
        mBinding.learnMoreInfo.setOnClickListener { v ->
            onLearnMoreClick(v)
        }

        mBinding.btnTakeControl.setOnClickListener { view -> onTakeControlClick(view) }
        mBinding.alreadyFixButton.setOnClickListener { view -> onAlreadyFixClick(view) }
        mBinding.btnTellMe.setOnClickListener { view -> onTellMeClick(view) }


        // Runs after the adapter is set, because the plain-text branches call refreshPasswordInfo,
        // which notifies that adapter.
        updateForBreachType(breachType)
    }

    /**
     * Inner class so it can reach the fragment's viewModel, getString and pwdItemPosition; it
     * reads the list by position and never changes it.
     */
    inner class PIIDataAdapter(
        private val data: ArrayList<PIIData> = arrayListOf(),
        private var listener: OnBreachPwdIconClickListener,
        private val viewAdjustmentHandler: ViewAdjustmentHandler?
    ) : RecyclerView.Adapter<PIIDataAdapter.PIIViewHolder>() {

        /**
         * Holds the three views that binding touches, each found once per row view.
         */
        inner class PIIViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val piiIcon: ImageView = itemView.findViewById(R.id.piiIcon)
            val piiData: TextView = itemView.findViewById(R.id.piiData)
            val pwdIcon: ImageView = itemView.findViewById(R.id.pwdIcon)
        }

        /**
         * Binds one PIIData row: the icon comes from a remote site icon or a local resource, and
         * the password icon appears only when the row has a format.
         */
        override fun onBindViewHolder(holder: PIIViewHolder, @SuppressLint("RecyclerView") position: Int) {
            val piiData = data[position]
            holder.piiData.text = piiData.data

            // A non-empty site name loads that site's icon relative to the configured icon base
            // URL; otherwise the row's own drawable resource is used.
            if (piiData.site.isNotEmpty()) {
                PicassoUtil.loadImage(viewModel.getConfigProvider().IconProviderBaseUrl, piiData.site, holder.piiIcon)
            } else {
                holder.piiIcon.setImageResource(piiData.resId)
            }

            if (piiData.format.isNotEmpty()) {
                // Records this row so refreshPasswordInfo can refresh just it; with several
                // formatted rows, the last one bound wins.
                pwdItemPosition = position
                holder.pwdIcon.visibility = View.VISIBLE
                // Any format other than plainText, compared ignoring case, gets the info icon and
                // accessibility descriptions that announce a hidden password.
                if (!piiData.format.equals("plainText", true)) {
                    holder.pwdIcon.setImageResource(R.drawable.ic_info_icon_gray)
                    holder.pwdIcon.contentDescription = getString(R.string.more_info)
                    holder.piiData.contentDescription = getString(R.string.password_hidden)
                } else {
                    // The tag is reset to "hide" before the listener call, so binding a plain-text
                    // row runs showPlainPassword: the password is revealed and a verified
                    // analytics event is published on every bind, even for recycled views that
                    // carried "show".
                    holder.pwdIcon.tag = "hide"
                    holder.pwdIcon.setImageResource(R.drawable.ic_pwd_visibile_on)
                    listener.onBreachPwdIconClick(piiData, holder)
                }

                // The listener keeps this holder, so the tag on pwdIcon decides whether the next
                // tap shows or hides.
                holder.pwdIcon.setOnClickListener {
                    listener.onBreachPwdIconClick(piiData, holder)
                }
            } else {
                // Hidden explicitly because a recycled row view may come from a row that showed
                // the icon.
                holder.pwdIcon.visibility = View.GONE
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PIIViewHolder {
            // Inflated against the parent for layout params but not attached, since RecyclerView
            // attaches it.
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.pii_item, parent, false)
            // The binding only applies the body text size; the holder looks up its views by id on
            // the same itemView.
            val binding = PiiItemBinding.bind(itemView)

            viewAdjustmentHandler?.setBodyTextSize(binding.piiData)

            return PIIViewHolder(itemView)
        }

        override fun getItemCount() : Int = data.size
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // Adds a bottom margin equal to the handler's bottom padding to the button panel, on top
        // of the base adjustments.
        adjustMarginAndPadding(mBinding.buttonPanel, marginBottomDimen = getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Only breachDetailsTitle is treated as a header for text resizing.
        return listOf(R.id.breachDetailsTitle)
    }

    /**
     * For plain-text rows the tag stored on pwdIcon is the toggle: "hide" reveals and anything
     * else hides. Hashed rows open the hashed-password info sheet with the breach type. Only the
     * exact strings "plainText" and "hashed" are matched; any other format does nothing.
     */
    override fun onBreachPwdIconClick(pIIData: PIIData, holder: PIIDataAdapter.PIIViewHolder) {
        val format = pIIData.format
        if (format.equals("plainText")) {
            if (holder.pwdIcon.tag == "hide") {
                showPlainPassword(holder)
            } else {
                hidePlainPassword(holder)
            }
        } else if (format.equals("hashed")) {
            NavigationHelper.navigate(
                findNavController(),
                R.id.breachHashPwdInfoBottomSheet,
                R.id.breachHashPwdInfoBottomSheet,
                bundleOf(
                    "breach_type" to breachType,
                )
            )

        }
    }

    private fun onBackClick(view: View) {
        // Passing false keeps personalInfoMonitorFragment itself on the stack.
        findNavController().popBackStack(R.id.personalInfoMonitorFragment, false)
    }

    private fun openPasswordTips(view: View) {
        NavigationHelper.navigate(
            findNavController(),
            R.id.strongPasswordTipsBottomSheet,
            R.id.strongPasswordTipsBottomSheet
        )
    }

    private fun onLearnMoreClick(view: View) {
        // Posts the sheet navigation through UIThreadHandler instead of navigating directly inside
        // the click callback.
        UIThreadHandler.runOnUIThread { openLearnMoreSheet() }
    }

    private fun openLearnMoreSheet() {
        val args = Bundle()
        // The sheet receives the breach type name under "breach_type".
        args.putString("breach_type", breachType)

        NavigationHelper.navigate(
            findNavController(),
            R.id.breachLearnMoreBottomSheet,
            R.id.breachLearnMoreBottomSheet,
            args
        )
    }

    private fun onTakeControlClick(view: View) {
        // The two unknown types label this button got_it, so a tap records the breach as ACTED
        // directly; every other type opens the site to change the password.
        if (breachType == BreachType.HASH_PWD_UNKNOWN.toString() ||
            breachType == BreachType.EMAIL_PII_UNKNOWN.toString()
        ) {
            viewModel.enableToSyncDashboardAPI()
            remediateBreach(BreachStatus.ACTED)
        } else {
            openChangePasswordSite()
        }
    }

    private fun onAlreadyFixClick(view: View) {
        // Sets the sync flag on the view model before the remediation call that marks the breach
        // ACTED.
        viewModel.enableToSyncDashboardAPI()
        remediateBreach(BreachStatus.ACTED)
    }

    /**
     * Has the same outcome as onAlreadyFixClick; updateForBreachType makes this button visible
     * only in its TXT_PWD_UNKNOWN branch.
     */
    private fun onTellMeClick(view: View) {
        viewModel.enableToSyncDashboardAPI()
        remediateBreach(BreachStatus.ACTED)
    }

    private fun openChangePasswordSite() {
        val site = breachData.site
        val isWebPage: Boolean = site.startsWith("https")

        if (isWebPage) {
            // Setting the flag on this fragment's own arguments makes onResume show the
            // did-you-change dialog once the user navigates back.
            if (arguments != null) {
                requireArguments().putBoolean("init_change_pwd", true)
            }

            val args = Bundle()
            args.putParcelable("breach_item_data", breachData)
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_identityBreachFragment_to_changePasswordWebViewFragment,
                R.id.changePasswordWebViewFragment,
                args
            )
        } else {
            // A blank title falls back to the site, both for the analytics event and for the
            // dialog title.
            val title = if (breachData.title.isNotEmpty()) breachData.title else breachData.site
            BreachRemediationAnalyticsEvent(
                hitEventId = "pps_user_move_out_start",
                url = title
            ).publish()

            val dialog = BrowserConfirmationDialog()
            // Registers this fragment as the dialog's target with request code 1001.
            dialog.setTargetFragment(this, 1001)
            dialog.setUrl(site)
            dialog.setTitle(title)
            dialog.show(parentFragmentManager, "BrowserConfirmationDialog")
        }

        // Sent on both paths, after the web view navigation or the dialog has been started.
        viewModel.sendRemediationEvent("pps_remediation_start", breachData)
    }

    /**
     * Publishes a screen event for a password show or hide. Both plain-text types map to the same
     * "plaintext_pwd_known" screen types, HASH_PWD_KNOWN ignores verified, and any other type
     * publishes empty names.
     */
    private fun trackPasswordAction(breachType: String, verified: Boolean) {
        val screenName: String
        val screenType: String

        if (breachType == BreachType.TXT_PWD_KNOWN.toString() || breachType == BreachType.TXT_PWD_UNKNOWN.toString()) {
            screenType = if (verified) "plaintext_pwd_known_verified" else "plaintext_pwd_known_unverified"
            screenName = if (verified) "breach_detail_change_pwd_verified" else "breach_detail_change_pwd_unverified"
        } else if (breachType == BreachType.HASH_PWD_KNOWN.toString()) {
            screenName = "breach_detail_change_pwd"
            screenType = ""
        } else {
            screenName = ""
            screenType = ""
        }

        IdentityScreenAnalytics(
            screenName = screenName,
            screenType = screenType
        ).publish()
    }

    private fun setTakeControlIcon() {
        val view = mBinding.btnTakeControl
        // The icon is only set while the fragment has an activity, but the gravity is set
        // regardless, placing any icon after the text.
        val resources = activity?.resources
        if (resources != null) {
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_breach_change_pwd_icon, view.context?.theme)
            view.icon = drawable
        }
        view.iconGravity = com.google.android.material.button.MaterialButton.ICON_GRAVITY_TEXT_END
    }

    private fun showProgress() {
        // Dims the details and shows the progress overlay; hideProgress undoes each of these
        // changes, so the two are paired around every remediation call.
        mBinding.breachDetailsContainer.alpha = 0.1f
        mBinding.breachDetailsContainer.setBackgroundColor(
            ResourcesCompat.getColor(resources, R.color.on_boarding_blur_bg_color, context?.theme)
        )
        mBinding.breachDetailsProgress.visibility = View.VISIBLE
        // Starts the loader animation, which stopAnimation in hideProgress ends.
        PPSAnimationUtil.startAnimation(
            mBinding.imgProgress.root,
            R.raw.progress_ring_loader,
            -1,
            1.0f
        )
    }

    private fun hideProgress() {
        // Stops the loader, then restores full opacity and the grey background.
        PPSAnimationUtil.stopAnimation(mBinding.imgProgress.root)
        mBinding.breachDetailsContainer.alpha = 1.0f
        mBinding.breachDetailsContainer.setBackgroundColor(
            ResourcesCompat.getColor(resources, R.color.color_grey1, context?.theme)
        )
        mBinding.breachDetailsProgress.visibility = View.GONE
    }

    private fun showPlainPassword(holder: PIIDataAdapter.PIIViewHolder) {
        // Counts as the verified case in analytics.
        trackPasswordAction(breachType, true)

        holder.pwdIcon.tag = "show"
        holder.pwdIcon.setImageResource(R.drawable.ic_pwd_visibile_off)
        // TYPE_NULL keeps the text view from taking text input while the password is displayed.
        holder.piiData.inputType = InputType.TYPE_NULL
        // An empty password shows the generic label instead of blank text.
        holder.piiData.text =
            if (password.isEmpty()) getString(R.string.password) else password
    }

    private fun hidePlainPassword(holder: PIIDataAdapter.PIIViewHolder) {
        trackPasswordAction(breachType, false)

        holder.pwdIcon.tag = "hide"
        holder.pwdIcon.setImageResource(R.drawable.ic_pwd_visibile_on)
        // Hiding replaces the value with the generic password label rather than masking it.
        holder.piiData.text = getString(R.string.password)
    }

    private fun showConfirmChangeDialog() {
        // Any type outside these three publishes an empty category.
        val category = when {
            breachType == BreachType.TXT_PWD_KNOWN.toString() -> "plaintext_pwd_known"
            breachType == BreachType.HASH_PWD_KNOWN.toString() -> "hashed_pwd_known"
            breachType == BreachType.EMAIL_PII_KNOWN.toString() -> "pii_known"
            else -> ""
        }

        IdentityScreenAnalytics(
            screenName = "breach_detail_confirm_pwd_change",
            screenType = "menu",
            screenDetails = category
        ).publish()

        // The positive answer marks the breach ACTED; the negative one only reports a cancel event
        // and leaves the breach status unchanged.
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.did_you_change)
            .setMessage(getString(R.string.user_breach_fix_confirm_detail))
            .setPositiveButton(getString(R.string.changed_pwd_now)) { dialog, which ->
                onConfirmChangedClick(dialog, which)
            }
            .setNegativeButton(getString(R.string.change_pwd_will_do_later)) { dialog, which ->
                onConfirmLaterClick(dialog, which)
            }
            .show()
    }

    private fun onConfirmChangedClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // Writes a static screen name on AnalyticsTriggerConstants before the remediation call.
        AnalyticsTriggerConstants.HIT_TRIGGER_SCREEN_NAME = "breach_detail_confirm_pwd_change"
        viewModel.enableToSyncDashboardAPI()
        remediateBreach(BreachStatus.ACTED)
    }

    private fun onConfirmLaterClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        viewModel.sendRemediationEvent("pps_remediation_cancel", breachData)
    }

    /**
     * Picks texts, the button icon and button visibility for each breach type, then publishes a
     * breach_detail screen event. A type that matches no branch keeps the layout's defaults but
     * still publishes, with empty details.
     */
    private fun updateForBreachType(breachType: String) {
        if (breachType == BreachType.TXT_PWD_KNOWN.toString()) {
            mBinding.breachDetailsTitle.text = getString(R.string.plain_text_pwd_know_title)
            mBinding.breachDetailsDesc.text = getString(R.string.plain_text_pwd_know_desc)
            mBinding.learnMoreInfo.text = getString(R.string.what_else_to_be_safer)
            // Only the two plain-text types load the password into the list.
            refreshPasswordInfo()
            mBinding.btnTakeControl.text = getString(R.string.plain_text_pwd_know_primary_btn_text)
            setTakeControlIcon()
            mBinding.alreadyFixButton.text = getString(R.string.plain_text_pwd_know_second_btn_text)
            mBinding.btnTakeControl.visibility = View.VISIBLE
            mBinding.alreadyFixButton.visibility = View.VISIBLE

        } else if (breachType == BreachType.TXT_PWD_UNKNOWN.toString()) {
            mBinding.breachDetailsTitle.text = getString(R.string.plain_text_pwd_unknow_title)
            mBinding.breachDetailsDesc.text = getString(R.string.plain_text_pwd_unknow_desc)
            mBinding.learnMoreInfo.text = getString(R.string.what_else_to_be_safer)
            refreshPasswordInfo()
            // This type uses the single tell-me button and hides both standard actions.
            mBinding.btnTellMe.text = getString(R.string.plain_text_pwd_unknow_ternary_btn_text)
            mBinding.btnTellMe.visibility = View.VISIBLE
            mBinding.btnTakeControl.visibility = View.GONE
            mBinding.alreadyFixButton.visibility = View.GONE

        } else if (breachType == BreachType.HASH_PWD_KNOWN.toString()) {
            mBinding.breachDetailsTitle.text = getString(R.string.hash_pwd_know_title)
            mBinding.breachDetailsDesc.text = getString(R.string.help_change_password_for_account)
            mBinding.learnMoreInfo.text = getString(R.string.what_else_to_be_safer)

            mBinding.btnTakeControl.text = getString(R.string.plain_text_pwd_know_primary_btn_text)
            setTakeControlIcon()
            mBinding.alreadyFixButton.text = getString(R.string.plain_text_pwd_know_second_btn_text)

            mBinding.btnTakeControl.visibility = View.VISIBLE
            mBinding.alreadyFixButton.visibility = View.VISIBLE

        } else if (breachType == BreachType.HASH_PWD_UNKNOWN.toString()) {
            // A single got_it button, which onTakeControlClick treats as an immediate ACTED.
            mBinding.breachDetailsTitle.text = getString(R.string.hash_pwd_unknow_title)
            mBinding.breachDetailsDesc.text = getString(R.string.hash_pwd_unknow_desc)
            mBinding.learnMoreInfo.text = getString(R.string.what_else_to_be_safer)

            mBinding.btnTakeControl.text = getString(R.string.got_it)

            mBinding.btnTakeControl.visibility = View.VISIBLE
            mBinding.alreadyFixButton.visibility = View.GONE

        } else if (breachType == BreachType.EMAIL_PII_KNOWN.toString()) {
            mBinding.breachDetailsTitle.text = getString(R.string.personal_email_pwd_know_title)
            mBinding.breachDetailsDesc.text = getString(R.string.personal_email_pwd_know_desc)
            mBinding.learnMoreInfo.text = getString(R.string.my_password_wasnt_taken)

            mBinding.btnTakeControl.text = getString(R.string.plain_text_pwd_know_primary_btn_text)
            setTakeControlIcon()
            mBinding.alreadyFixButton.text = getString(R.string.plain_text_pwd_know_second_btn_text)

            mBinding.btnTakeControl.visibility = View.VISIBLE
            mBinding.alreadyFixButton.visibility = View.VISIBLE

        } else if (breachType == BreachType.EMAIL_PII_UNKNOWN.toString()) {
            // Unlike the other branches, this one leaves learnMoreInfo with its existing text.
            mBinding.breachDetailsTitle.text = getString(R.string.personal_email_pwd_unknow_title)
            mBinding.breachDetailsDesc.text = getString(R.string.personal_email_pwd_unknow_desc)

            mBinding.btnTakeControl.text = getString(R.string.got_it)

            mBinding.btnTakeControl.visibility = View.VISIBLE
            mBinding.alreadyFixButton.visibility = View.GONE
        }

        val details = when {
            breachType == BreachType.TXT_PWD_KNOWN.toString() -> "plaintext_pwd_known"
            breachType == BreachType.TXT_PWD_UNKNOWN.toString() -> "plaintext_pwd_unknown"
            breachType == BreachType.HASH_PWD_KNOWN.toString() -> "hashed_pwd_known"
            breachType == BreachType.HASH_PWD_UNKNOWN.toString() -> "hashed_pwd_unknown_urgent"
            breachType == BreachType.EMAIL_PII_KNOWN.toString() -> "pii_known"
            breachType == BreachType.EMAIL_PII_UNKNOWN.toString() -> "pii_unknown"
            else -> ""
        }

        IdentityScreenAnalytics(
            screenName = "breach_detail",
            screenDetails = details
        ).publish()
    }

    /**
     * The buttons stay disabled and the progress overlay stays shown until onRemediationResult
     * runs; the result is observed with the view's lifecycle owner.
     */
    private fun remediateBreach(status: BreachStatus) {
        showProgress()
        mBinding.btnTakeControl.setEnabled(false)
        mBinding.alreadyFixButton.setEnabled(false)

        viewModel.remediateBreach(breachData, "remediation", status)
            .observe(viewLifecycleOwner) { data: Bundle? ->
                onRemediationResult(data)
            }
    }

    private fun onRemediationResult(data: Bundle?) {
        hideProgress()
        // The automatic SHOWN call from onViewCreated lands here: its Bundle is ignored, the field
        // moves to SHOWN and the buttons come back. A breach opened as NOT_ACTED takes this branch
        // once, and later ACTED calls take the else branch.
        if(remediationStatus == BreachStatus.NOT_ACTED.ordinal) {
            remediationStatus = BreachStatus.SHOWN.ordinal
            mBinding.btnTakeControl.setEnabled(true)
            mBinding.alreadyFixButton.setEnabled(true)
        } else {
            // A null Bundle, a missing status or any string other than SUCCESS or FAILURE leaves
            // both buttons disabled with the progress hidden.
            val status = data?.getString("status")
            if (status != null) {
                when (status) {
                    "SUCCESS" -> {
                        // Writes 2 into the shared breach object before handing it to the success
                        // screen.
                        breachData.remediationStatus = 2
                        val args = Bundle()
                        args.putParcelable("breach_item_data", breachData)
                        NavigationHelper.navigate(
                            findNavController(),
                            R.id.action_identityBreachFragment_to_identityFixSuccess,
                            R.id.identityFixSuccess,
                            args
                        )
                    }
                    "FAILURE" -> {
                        // On failure the buttons come back so the user can retry, and a short
                        // connection toast is shown.
                        mBinding.btnTakeControl.setEnabled(true)
                        mBinding.alreadyFixButton.setEnabled(true)
                        Toast.makeText(
                            requireContext(), getString(R.string.trouble_connecting_msg),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    private fun refreshPasswordInfo() {
        // Sets the view model's trigger channel, the OTP flag and a static screen name before
        // copying the password.
        viewModel.setTriggerChannel("plain_password")
        AnalyticsTriggerConstants.HIT_TRIGGER_SCREEN_NAME =
            "identity_breach_detail_plaintext_pwd_known_breach_details_urgent"
        viewModel.setDisplayPwdOTPVerified(true)
        password = breachData.password ?: ""
        // A value of -1 means no formatted row has been bound yet, so the whole list is refreshed;
        // otherwise only that row is rebound, which for a plain-text row re-runs the reveal in
        // onBindViewHolder.
        if(pwdItemPosition == -1) {
            mBinding.infoStolenList.adapter?.notifyDataSetChanged()
        } else {
            mBinding.infoStolenList.adapter?.notifyItemChanged(pwdItemPosition)
        }
    }
}
