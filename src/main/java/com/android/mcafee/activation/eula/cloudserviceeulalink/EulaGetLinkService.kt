package com.android.mcafee.activation.eula.cloudserviceeulalink

@Deprecated(message = "Not used after pre-Einstein onboarding flow")
interface EulaGetLinkService {

    /**
     * Receives exactly one of the two callbacks per request: the fetched links on success, or
     * onError on any failure.
     */
    interface OnEulaLinkFetchedListener {

        /**
         * @param eulaVer End user licence agreement version
         * @param licencseUrl a link to the full EULA document.
         * @param privacyUrl a link to the privacy policy.
         * @param privacyVer Privacy policy version
         */
        fun onEulaLinkFetched(eulaVer: String, licencseUrl: String, privacyUrl: String, privacyVer:String)

        /**
         * Called without arguments on offline, transport failure, non-2xx status or empty data, so
         * the cause is only in analytics.
         */
        fun onError()
    }

    /**
     * @param affid Affiliate ID
     * @param culture locale of the requested EULA, e.g. [en-US].
     * @param pkgId package id
     * @param flexPkgId flex package id
     * @param listener Callback listener - provide callback to Onboarding screen
     */
    fun getEulaDetails(affid: Int, culture: String, pkgId: String,
                       flexPkgId: String,
                       listener: OnEulaLinkFetchedListener)

}
