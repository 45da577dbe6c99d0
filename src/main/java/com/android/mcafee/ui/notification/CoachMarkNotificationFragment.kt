package com.android.mcafee.ui.notification

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Coach mark over the notification list (NavigationUri.NOTIFICATION_COACHMARK_FRAGMENT). Once shown
 * it is recorded in the app state, so the notification list opens it only once.
 */
class CoachMarkNotificationFragment : BaseFragment(), CoachMarkNotificationInterface {

    @Inject
    lateinit var mAppStateManager: AppStateManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CoachMarkNotificationCompose(this@CoachMarkNotificationFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAppStateManager.notificationCoachMarkVisible = true
    }

    override fun pressBack() {
        findNavController().popBackStack()
    }
}
