/*
 * Binds each credit bureau detail in the list to one pager page: score gauge, range label,
 * last-updated text, update frequency, lock switch, tip panel and up to four score factors.
 * onCreateViewHolder inflates the page layout, and ViewHolder looks up its views once.
 * onBindViewHolder then fills those views for each position and wires clicks to the private
 * handlers, which forward to the constructor callbacks, passing the position where one is needed.
 * The constructor flags are fixed for the adapter's life and decide on every bind which panels
 * show and what the lock switch displays; each bind also publishes a screen analytics event for
 * recognised bureaus.
 */
package com.zenrivio.creditmonitoring.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.CardView
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.MaterialButton
import com.android.mcafee.widget.RelativeLayout
import com.android.mcafee.widget.TextView
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.data.Bureau
import com.zenrivio.creditmonitoring.data.report.CreditBureauDetail
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.util.CMDateUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.min
import unnamed.PPSAnimationUtil

/**
 * Bureau ViewPager adapter.
 *
 * This controls the tab views/layout
 *
 */
class BureauViewPagerAdapter(
    val list: List<CreditBureauDetail>,
    private val isSecurityFreezeEnabled: Boolean,
    private val isCreditClockEnabled: Boolean,
    private val isCreditLockStatusEnabled: Boolean,
    private val infoIconClick: () -> Unit,
    private val drivingFactorClick: (Int) -> Unit,
    private val mcafeeTipsClick: () -> Unit,
    private val viewReportClick: (Int) -> Unit,
    private val backDashBoardClick: () -> Unit,
    private val onCreditLockSwitchChange: (Boolean, CompoundButton) -> Unit,
    private val mViewAdjustmentHandler: ViewAdjustmentHandler?,
    private val is3BEnabled:Boolean
) : RecyclerView.Adapter<BureauViewPagerAdapter.ViewHolder>() {

    /**
     * Assigned only in onCreateViewHolder, so reading it before any holder has been created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context : Context
    /**
     * Lower end of the gauge range; with maxScore it maps a score onto the animation's 0..1
     * progress.
     */
    private val minScore = 300
    private val maxScore = 850


    /**
     * Binds View ViewHolder with  a credit bureau detail.
     *
     * @param holder ViewHolder
     * @param position Position of the item in the adapter's data set
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Holders are recycled, so every visibility, text and adapter set below has an explicit
        // else branch that resets whatever a previous item left behind.
        val details = list[position]


        // Writes the "-1" sentinel back into the shared detail object, so later binds and any
        // other reader of the list see "-1" instead of an empty string.
        if (details.score.isEmpty()) {
            details.score = "-1"
        }

        // Gauge fraction is (score - 300) / 550; for example, 700 gives 400 / 550 ≈ 0.727 as the
        // end value of the animation.
        if (details.score.isNotEmpty() && details.score != "-1") {
            val scoreValue = ((details.score.toInt() - minScore).toFloat()/(maxScore - minScore))
            if (details.score.isNotEmpty()){
                PPSAnimationUtil.startScoreAnimation(
                    holder.scoreAnimation,
                    R.raw.gauge_without_score,
                    0,
                    scoreValue
                )
            }
        } else {
            // Without a score, any running animation from a recycled holder is stopped and the
            // gauge is reset to empty.
            holder.scoreAnimation.cancelAnimation()
            holder.scoreAnimation.progress = 0f
        }

        // The display is capped at 850 but the label below uses the raw value, so a score of 900
        // shows "850" with the excellent label, and "-1" shows "--".
        holder.scoreValue.text = if (details.score == "-1") "--"  else  min(850,details.score.toInt() ).toString()
        // For the "-1" sentinel, no range matches, so the unknown-score string is used.
        holder.scoreText.text = getCreditRangeLabel(details.score.toInt(), holder.itemView.context)
        holder.infoIcon.setOnClickListener { onInfoIconClick(it) }
        holder.infoIcon.contentDescription = holder.itemView.resources.getString(R.string.info_icon_talkback_desc)

        // The spoken description follows the constructor flag on every bind and for every bureau,
        // even when the lock panel is hidden.
        if(isCreditLockStatusEnabled){
            holder.lockSwitchCompat.contentDescription = holder.lockSwitchCompat.context.getString(R.string.lock_turn_off_talkback_desc)
        }else{
            holder.lockSwitchCompat.contentDescription = holder.lockSwitchCompat.context.getString(R.string.lock_turn_on_talkback_desc)
        }
        // The factor card is announced as a button with a click action labelled by this string.
        setTalkBackDescription(holder.drivingFactorCard,holder.itemView.resources.getString(R.string.talk_back_desc))
        holder.learnMore.setOnClickListener { onDrivingFactorClick(position,it) }
        // The tip panel shows only when the security freeze flag is on; the tip text and its click
        // listener are still set either way.
        holder.mcafeeTipsPanel.visibility = if(isSecurityFreezeEnabled) View.VISIBLE else View.GONE
        // A missing date or one that fails to parse as yyyy-MM-dd reaches CMDateUtil as 0L; an
        // empty result hides the text further down.
        val days = CMDateUtil.getDisplayDate(
            holder.itemView.context,
            details.lastUpdated?.let {
                try {
                    // A new SimpleDateFormat is built per bind, and it parses in the default
                    // locale and time zone.
                    val date = SimpleDateFormat("yyyy-MM-dd").parse(it)
                    Calendar.getInstance().apply { time = date ?: Date() }.timeInMillis
                } catch (e: Exception) {
                    0L
                }
            } ?: 0L
        )
        holder.lastUpdateDays.text = days
        // Hiding on an empty string keeps the layout from reserving space for a blank label.
        holder.lastUpdateDays.visibility = if(days.isEmpty()) View.GONE else View.VISIBLE
        holder.mcafeeTip.setOnClickListener { onMcafeeTipClick(it) }
        holder.scoreTextPanel.setOnClickListener {onScoreTextPanelClick(position,it)}
        holder.viewReportBtn.setOnClickListener { onViewReportClick(position,it) }
        holder.backToDashboardBtn.setOnClickListener { onBackToDashboardClick(it) }
        holder.mcafeeTip.text =  HtmlCompat.fromHtml(holder.mcafeeTip.context.getString(R.string.mcafee_tip_for_security_freeze_text), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The lock panel appears only for the Bureau.TRANSUNION entry and only when the credit
        // clock flag is on; every other page hides both the panel and its divider.
        if(details.bureauName == Bureau.TRANSUNION.value && isCreditClockEnabled) {
            holder.lockPanel.visibility = View.VISIBLE
            holder.dividerLock.visibility = View.VISIBLE
            // The checked state is forced from the constructor flag on each bind, so a toggle made
            // by the user stays visible only until this page is bound again.
            holder.lockSwitchCompat.isChecked = isCreditLockStatusEnabled
            if(isCreditLockStatusEnabled){
                holder.lockSwitchCompat.text = holder.lockSwitchCompat.context.getString(R.string.credit_lock_on)
            }else{
                holder.lockSwitchCompat.text = holder.lockSwitchCompat.context.getString(R.string.credit_lock_off)
            }
            // A click listener rather than a change listener, so setting isChecked
            // programmatically above does not fire the callback.
            holder.lockSwitchCompat.setOnClickListener {onCreditLockSwitchClick(it,holder) }
        }else{
            holder.lockPanel.visibility = View.GONE
            holder.dividerLock.visibility = View.GONE
        }

        /*
        based on vantage score is visible incase of transunion
        else invisible
         */
        if(details.bureauName == Bureau.TRANSUNION.value){
            // INVISIBLE rather than GONE keeps the line's space, so the layout stays the same
            // height across bureaus.
            holder.basedONVantageScore.visibility = View.VISIBLE
        }else{
            holder.basedONVantageScore.visibility = View.INVISIBLE
        }

        // Treated as a day count: 1 is daily, 29–31 is monthly, and 355–366 is yearly; for
        // example, 30 gives the monthly text and 7 hides the label.
        val updateFrequency = details.updateFrequency
        if (updateFrequency == 1) {
            holder.newScoreUpdateFrequency.text = holder.itemView.resources.getString(R.string.new_score_daily)
            holder.newScoreUpdateFrequency.visibility = View.VISIBLE
        } else if (updateFrequency in 355..366) {
            holder.newScoreUpdateFrequency.text = holder.itemView.resources.getString(R.string.new_score_yearly)
            holder.newScoreUpdateFrequency.visibility = View.VISIBLE
        }else if (updateFrequency in 29..31){
            holder.newScoreUpdateFrequency.text = holder.itemView.resources.getString(R.string.new_score_monthly)
            holder.newScoreUpdateFrequency.visibility = View.VISIBLE
        }
        else{
            holder.newScoreUpdateFrequency.visibility = View.GONE
        }

        // Runs on every bind, so paging back to a page publishes its event again; bureau names
        // that match none of the three values publish nothing.
        when(details.bureauName){

            Bureau.TRANSUNION.value -> {
                // With a single bureau in the list, this page reports the 1b screen details
                // string; the tab type still follows is3BEnabled.
                if(list.size == 1){
                    val periProvidedCreditBureau = if(is3BEnabled) "3b" else "1b"
                    ScreenAnalytics(screenType = "details", trigger = "automatic", screenName = "credit_score_transunion", screenDetails = "credit_score_1b_transunion_credit_monitoring", creditBureauTabType = periProvidedCreditBureau).publish()
                }else{
                    val periProvidedCreditBureau = if(is3BEnabled) "3b" else "1b"
                    ScreenAnalytics(screenType = "details", trigger = "automatic", screenName = "credit_score_transunion", screenDetails = "credit_score_transunion_credit_monitoring", creditBureauTabType = periProvidedCreditBureau).publish()
                }
            }

            Bureau.EQUIFAX.value -> {
                val periProvidedCreditBureau = if(is3BEnabled) "3b" else "1b"
                ScreenAnalytics(screenType = "details", trigger = "automatic", screenName = "credit_score_equifax", screenDetails = "credit_score_equifax_credit_monitoring", creditBureauTabType = periProvidedCreditBureau).publish()
            }

            Bureau.EXPERIAN.value -> {
                val periProvidedCreditBureau = if(is3BEnabled) "3b" else "1b"
                ScreenAnalytics(screenType = "details", trigger = "automatic", screenName = "credit_score_experian", screenDetails = "credit_score_experian_credit_monitoring", creditBureauTabType = periProvidedCreditBureau).publish()
            }
        }

        // Filtering keeps the original order inside each group, so negatives come first; for
        // example, [P1, N1, P2, N2, N3] becomes [N1, N2, N3, P1] after take(4).
        val negativeFactorsList = details.factors.filter { !it.isPositive }
        val positiveFactorsList = details.factors.filter { it.isPositive }
        val factors = negativeFactorsList + positiveFactorsList
        if(factors.isNotEmpty()) {
            // At most four factors are shown, and a new adapter and layout manager are created on
            // every bind.
            val drivingFactorsAdapter = FactorListAdapter(factors.take(4),mViewAdjustmentHandler)
            holder.negativeFactorsView.layoutManager =
                LinearLayoutManager(holder.itemView.context)
            holder.negativeFactorsView.setHasFixedSize(true)
            holder.negativeFactorsView.adapter = drivingFactorsAdapter
        } else {
            // Clearing the adapter stops a recycled holder from showing the previous bureau's
            // factors.
            holder.negativeFactorsView.adapter = null
        }
    }

    /**
     * Creates a ViewHolder for a credit bureau detail item.
     *
     * @param parent ViewGroup
     * @param viewType Type of the inflated view
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Stores the parent's context, replacing any earlier value each time a holder is created.
        context = parent.context
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.credit_bureau_detail_item, parent, false)
        // Text sizes are adjusted once per inflated view, not on each bind, so a recycled page
        // keeps the adjustment it got at creation.
        mViewAdjustmentHandler?.adjustTextSize(view)
        return ViewHolder(view)
    }

    /**
     * Return credit range
     */
    private fun getCreditRangeLabel(score: Int, context: Context): String {
        // Ranges are inclusive; for example, 700 is fair and 781 is excellent, while anything
        // below 0 or above 1000 (including the -1 sentinel) falls to the unknown string.
        return when (score) {
            in 0..600 -> context.getString(R.string.credit_monitoring_credit_range_very_poor)
            in 601..657 -> context.getString(R.string.credit_monitoring_credit_range_poor)
            in 658..719 -> context.getString(R.string.credit_monitoring_credit_range_fair)
            in 720..780 -> context.getString(R.string.credit_monitoring_credit_range_good)
            in 781..1000 -> context.getString(R.string.credit_monitoring_credit_range_excellent)
            else -> context.getString(R.string.credit_score_unknown)
        }
    }

    /**
     * Handles info icon click event
     */
    private fun onInfoIconClick(view: View) = infoIconClick()

    /**
     * Handles driving factors click event
     */
    private fun onDrivingFactorClick(position: Int, view: View) = drivingFactorClick(position)

    /**
     * Handles mcafee tips click event
     */
    private fun onMcafeeTipClick(view: View?) = mcafeeTipsClick()

    /**
     * Handles score text panel click event
     */
    private fun onScoreTextPanelClick(position: Int, view: View) = viewReportClick(position)


    /**
     * Handles view report click event
     */
    private fun onViewReportClick(position: Int, view: View) = viewReportClick(position)

    /**
     * OnBackToDashboard Click
     */
    private fun onBackToDashboardClick(view: View?) = backDashBoardClick()

    /**
     * OnCreditLock Switch Click
     */
    private fun onCreditLockSwitchClick(view: View, holder: ViewHolder){
        // CompoundButton toggles before click listeners run, so isChecked here is the new state;
        // the switch itself is passed along too.
        onCreditLockSwitchChange(holder.lockSwitchCompat.isChecked,holder.lockSwitchCompat)
    }

    private fun setTalkBackDescription(
        view: View,
        description: String
    ){
        // Setting a delegate replaces any earlier one, so calling this again on each bind does not
        // stack actions.
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                val accessibilityAction = AccessibilityActionCompat(
                    AccessibilityNodeInfoCompat.ACTION_CLICK,
                    description
                )
                info.addAction(accessibilityAction)
                // Reporting the class name as Button makes screen readers announce the card as a
                // button.
                info.className = Button::class.java.simpleName
            }
        })
    }

    /**
     * Returns the number of credit bureau details
     *
     * @return Number of credit bureau details
     */
    override fun getItemCount(): Int = list.size

    /**
     * Looks up every child view once per inflated page, so onBindViewHolder only reads these
     * fields and never searches the view tree.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val scoreValue: TextView = itemView.findViewById(R.id.scoreValue)
        val scoreText : TextView = itemView.findViewById(R.id.scoreText)
        val newScoreUpdateFrequency: TextView = itemView.findViewById(R.id.new_score_update_frequency)
        val lastUpdateDays: TextView = itemView.findViewById(R.id.last_update_days)
        val viewReportBtn: MaterialButton = itemView.findViewById(R.id.viewReportBtn)
        val backToDashboardBtn: MaterialButton = itemView.findViewById(R.id.backToDashboardBtn)
        val mcafeeTip: TextView = itemView.findViewById(R.id.mcafeeTips)
        val basedONVantageScore: TextView = itemView.findViewById(R.id.based_on_vantage_score)
        val infoIcon: ImageView = itemView.findViewById(R.id.infoIcon)
        val drivingFactorCard: CardView = itemView.findViewById(R.id.whatsDrivingMyScoreCard)
        val mcafeeTipsPanel: RelativeLayout = itemView.findViewById(R.id.mcafeeTipsPanel)
        val dividerLock : View = itemView.findViewById(R.id.divider)
        val lockPanel :  RelativeLayout = itemView.findViewById(R.id.lockPanel)
        val lockSwitchCompat : SwitchCompat = itemView.findViewById(R.id.creditLock)
        val scoreTextPanel : LinearLayout = itemView.findViewById(R.id.scoreTextPanel)
        val scoreAnimation: LottieAnimationView = itemView.findViewById(R.id.scoreAnimation)
        val negativeFactorsView: RecyclerView = itemView.findViewById(R.id.negativeFactorsView)
        val learnMore:MaterialButton = itemView.findViewById(R.id.learnMoreBtn)
    }
}
