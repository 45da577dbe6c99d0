/*
 * Shows the end-user license screen by building the agreement text with license and privacy links
 * from EULAViewModel, making those links tappable, and handing acceptance to the view model.
 * Dependencies are injected and the view model is created in onCreate, which the fragment
 * lifecycle runs before onCreateView. onCreateView inflates the binding and only then uses it, and
 * that order is what lets setupEulaContent and the click listener rely on both lateinit fields.
 * Opening the view also publishes a user profile event and the screen event.
 */
package com.android.mcafee.ui.framework

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import com.android.mcafee.analytics.EulaAnalytics
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.ui.framework.databinding.FragmentEulaBinding
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.StringUtils
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.debug.McLog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class EULAFragment : BaseFragment() {
    companion object {
        private val TAG = EULAFragment::class.java.simpleName
    }
    private lateinit var mEULAViewModel: EULAViewModel
    private lateinit var mBinding: FragmentEulaBinding

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mLedgerManager: LedgerManager

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    /**
     * Fills the format string with the license agreement URL and privacy URL as its first and
     * second arguments, then turns the result into a spannable with links.
     */
    private fun setupEulaContent() {
        val stringEulaContent = String.format(
            getString(R.string.eula_content),
            mEULAViewModel.getLicenseAgreementURL(),
            mEULAViewModel.getPrivacyURL()
        )
        McLog.d(TAG, "stringEulaContent = $stringEulaContent")
        with(mBinding.tvEulaContent) {
            setLinkTextColor(
                this@EULAFragment.resources.getColor(
                    R.color.primaryActionTextColor,
                    this@EULAFragment.context?.theme
                )
            )
            // A transparent highlight keeps a tapped link from showing a colored selection box.
            highlightColor = Color.TRANSPARENT
            text = StringUtils.getSpannableStringWithUrl(requireContext(), stringEulaContent)
            // Without this movement method the link spans would render but not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun onAcceptClick(
        fragment: EULAFragment,
        view: View?
    ) {
        // Publishes the accept analytics event before the view model handles acceptance.
        EulaAnalytics(screenName = "eula").publish()
        fragment.mEULAViewModel.onEULAAccept()
    }

    private fun sendUserProfileAnalytics(userProfile: String) {
        val map = HashMap<String, Any>()
        map["userAttribute"] = "userAttribute"
        map["user_profile"] = userProfile
        SendAnalyticsEvent(map).publish()
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // Adds a 24dp bottom margin to the accept button on top of the base class adjustments.
        mBinding.btnAccept.adjustMarginAndPadding(
            ViewAdjustmentUtils.Margin.Builder()
                .setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt()).build()
        )
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> = listOf(R.id.tv_eula_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)

        //Create Instance of the Viewmodel
        mEULAViewModel = ViewModelProvider(this, viewModelFactory).get(EULAViewModel::class.java)

        val currentObj = this
        McLog.d(TAG, "EULAFragment = $currentObj")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //Data Binding
        mBinding = FragmentEulaBinding.inflate(inflater)
        setupEulaContent()
        // The profile attribute sent is always "na" here.
        var eulaType: String = "na"
        sendUserProfileAnalytics(eulaType)
        mBinding.btnAccept.setOnClickListener { view -> onAcceptClick(this, view) }
        mEULAViewModel.sendEulaScreenEvent()
        return mBinding.root
    }
}
