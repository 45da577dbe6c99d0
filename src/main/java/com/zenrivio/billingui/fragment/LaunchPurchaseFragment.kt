/*
 * Turns the fragment's arguments, or the host activity's deep link, into a purchase launch event
 * and sends it through Command.publish. It then pops itself in onCreate, so it never shows a view
 * of its own. The trigger comes first from the trigger argument. Without that argument, a deep
 * link pointing at the plan-detail screen maps to the messaging-notification source, and anything
 * else leaves the trigger empty.
 */
package com.zenrivio.billingui.fragment

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.android.mcafee.common.event.LaunchPurchaseEvent
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.BaseFragment
import com.zenrivio.ispsdk.PaymentTrigger
import java.lang.ref.WeakReference

/**
 * Intermediate fragment that publishes a purchase launch request and then pops itself off the back stack.
 */
class LaunchPurchaseFragment:BaseFragment() {
    private var trigger : String = ""
    private var shouldLaunchAdvance = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set the trigger.
        trigger = if(arguments?.getString("trigger")!=null){
            arguments?.getString("trigger")!!
        }else { // Check for deeplink url
            val deeplinkUri = activity?.intent?.getStringExtra("DeepLinkUri")
            if(deeplinkUri != null && deeplinkUri.contains(NavigationUri.URI_PLAN_DETAIL_SCREEN.uri.schemeSpecificPart)){
                PaymentTrigger.MESSAGING_NOTIFICATION.source
            }else
                ""
        }

        // True only when the argument exists as a string equal to true in any letter case, e.g.
        // TRUE or True; the same flag fills two event fields.
        shouldLaunchAdvance  = arguments?.containsKey("shouldLaunchAdvance") == true
                    && arguments?.getString("shouldLaunchAdvance").equals("true",true)

        Command.publish(
            LaunchPurchaseEvent(
                trigger,
                WeakReference(requireActivity()), shouldLaunchAdvance, shouldLaunchAdvance,getTargetUrl()
            )
        )
        // Popping right after publishing removes this screen from the back stack, so Back never
        // returns to it.
        findNavController().popBackStack()
    }
}
