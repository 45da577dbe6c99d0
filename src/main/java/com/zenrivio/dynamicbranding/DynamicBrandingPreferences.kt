package com.zenrivio.dynamicbranding

import android.content.Context

/**
 * Stores in the branding preferences whether the country code received in branding has been sent
 * to analytics.
 */
object DynamicBrandingPreferences{
    /**
     * The file name and key are persisted on the device; renaming them loses stored values.
     */
    const val BRANDING_PREFS = "branding_preferences"
    const val COUNTRY_CODE_RECEIVED_IN_BRANDING = "is_country_code_rcvd_in_branding"

    /**
     * Tells whether country code is sent to analytics servers
     *
     * @param context   application context
     * @return true if country code is sent successfully to analytics server, else false
     */
    fun isCountryCodeSentToAnalytics(context: Context): Boolean {
        // Defaults to false when the flag has never been written.
        return context.getSharedPreferences(BRANDING_PREFS, Context.MODE_PRIVATE).
                getBoolean(COUNTRY_CODE_RECEIVED_IN_BRANDING,false)
    }

    /**
     * Sets country code sent to analytics server to branding setting
     *
     * @param context           application context
     * @param countryCodeRcvd   true if country code is sent successfully to analytics server,
     *                          else false
     */
    fun setCountryCodeSentToAnalytics(context: Context, countryCodeRcvd: Boolean) {
        // apply() writes asynchronously, so a read straight after in the same process sees the new
        // value but the disk write may still be pending.
        context.getSharedPreferences(BRANDING_PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(COUNTRY_CODE_RECEIVED_IN_BRANDING, countryCodeRcvd).apply()
    }
}
