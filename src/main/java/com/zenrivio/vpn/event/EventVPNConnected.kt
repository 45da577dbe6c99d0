/*
 * Event that, built with a country code, stores it under "vpn_selected_country_code"; the
 * no-argument form adds nothing.
 */
package com.zenrivio.vpn.event

import com.android.mcafee.eventsbus.Event

class EventVPNConnected: Event {
    constructor(){}

    constructor(selectedCountryCode: String):this(){
        data.put("vpn_selected_country_code",selectedCountryCode)
    }
}
