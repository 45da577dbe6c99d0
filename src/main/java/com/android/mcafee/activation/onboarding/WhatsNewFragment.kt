/*
 * Shows the what's-new onboarding screen, picking the basic or advanced title and description from
 * WhatsNewViewModel's user state. onCreate injects the factory and gets the view model;
 * onCreateView reports the screen to analytics and inflates the binding; onViewCreated fills the
 * texts and wires the button. Pressing the button swaps its label for a progress bar and records
 * the migration start and a ledger entry through the view model. It then publishes the event that
 * moves onboarding past this screen.
 */
package com.android.mcafee.activation.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.android.mcafee.activation.R
import com.android.mcafee.activation.databinding.FragmentWhatsNewBinding
import com.android.mcafee.common.event.OnBoardingMoveToNextScreenEvent
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.BaseFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class WhatsNewFragment : BaseFragment() {

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.whats_new_title)
    }

    private lateinit var mViewModel: WhatsNewViewModel

    private lateinit var mBinding: FragmentWhatsNewBinding

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * Basic user title and description for basic users who are not partners,
     * advanced user title and description otherwise
     */
    private fun getTitleAndDescription(): Pair<String, String> {
        // A basic user with a partner affiliation still gets the advanced texts, because both
        // checks must pass for the basic pair.
        return if(mViewModel.isBasicUser() && !mViewModel.isPartner())
            Pair(
                getString(R.string.whats_new_basic_user_title),
                getString(R.string.whats_new_basic_user_desc)
            )
        else
            Pair(
                getString(R.string.whats_new_advance_user_title),
                getString(R.string.whats_new_advance_user_desc)
            )
    }

    /**
     * Hiding the button text and showing the circular progress bar
     */
    private fun showProgress(show: Boolean) {
        if(show) {
            mBinding.whatsNewBtn.text = ""
        }
        else
        {
            mBinding.whatsNewBtn.text = getString(R.string.ok_let_s_go)
        }
        mBinding.whatsNewProgress.visibility = if( show )
            View.VISIBLE
        else View.GONE

    }

    //region Override methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the provider call, because mViewModelFactory is a lateinit
        // field set only by injection; in the other order, reading it throws.
        AndroidSupportInjection.inject(this@WhatsNewFragment)
        mViewModel =
            ViewModelProvider(this@WhatsNewFragment, mViewModelFactory).get(
                WhatsNewViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, so coming back after the view was destroyed reports the
        // screen again.
        mViewModel.sendScreenEvents()
        // mBinding is assigned only here, so showProgress and adjustViewForChromeOS work only once
        // the view exists.
        mBinding = FragmentWhatsNewBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleAndDesc = getTitleAndDescription()
        mBinding.whatsNewTitle.text = titleAndDesc.first
        mBinding.whatsNewDesc.text = titleAndDesc.second

        mBinding.whatsNewBtn.setOnClickListener {
            showProgress(true)
            // The analytics and ledger updates are sent before the navigation event is published.
            mViewModel.updatedLedgerState()
            Command.publish(OnBoardingMoveToNextScreenEvent(NavigationUri.WHATS_NEW_SCREEN.toString()))
        }
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(mBinding.imageView2)
        adjustMarginAndPadding(mBinding.whatsNewParent, R.dimen.dimen_10dp, R.dimen.dimen_10dp)
    }
    //endregion
}
