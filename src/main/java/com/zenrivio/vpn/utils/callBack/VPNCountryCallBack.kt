package com.zenrivio.vpn.utils.callBack

import com.zenrivio.vpn.model.Country

/**
 * Exactly one of the two methods is expected per request.
 */
interface VPNCountryCallBack {
    /**
     * Called with the list of available countries.
     */
    fun onSuccess(countryList: List<Country>)

    /**
     * Called when the country list could not be fetched.
     * @param errorMsg error message, if any
     */
    fun onFailure(errorMsg: String?)


}
