/*
 * Shows the welcome onboarding screen. If the stored "OBJourney" value is "B" in any case, it
 * navigates right away from onCreate to the flow B destination; otherwise it just inflates the
 * welcome layout.
 */
package com.android.mcafee.activation.onboarding.a

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.android.mcafee.activation.R
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.AnalyticsUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class WelcomeFragment : BaseFragment() {

    @Inject
    lateinit var mStateManager: AppStateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before mStateManager is read below, or the lateinit access throws.
        AndroidSupportInjection.inject(this)

        val isOBJourneyB : Boolean? = context?.let {
            // ignoreCase is true, so both "b" and "B" select flow B.
            mStateManager.getString("OBJourney").equals("B" , true)
        }
        if(isOBJourneyB!!){

            // This navigation runs in onCreate, before any view has been created.
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_flowA_to_flowB,
                R.id.onBoardingFlowFragment
            )

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_welcome, container, false)
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }
}
