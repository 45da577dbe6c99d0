/*
 * Shared argument keys, platform tags and external links for the parental-controls module.
 */
package com.zenrivio.parental.utils

object ParentalControlConstants {
    const val CHILD_NAME = "child_name"
    const val IS_FROM_CHILD_USER_DETAIL_FRAGMENT = "is_from_child_user_detail_fragment"
    /**
     * Platform tags are lowercase, unlike the IS_FROM_ANDROID key.
     */
    const val ANDROID = "android"
    const val IS_FROM_ANDROID = "IS_FROM_ANDROID"
    /**
     * Store-listing pages for the companion app, one for each platform.
     */
    const val CHILD_DOWNLOAD_LINK_ANDROID = "https://play.google.com/store/apps/details?id=com.zenrivio.mmschild"
    const val CHILD_DOWNLOAD_LINK_IOS = "https://apps.apple.com/us/app/parental-controls-companion/id1622582641"
    const val IOS = "ios"
    /**
     * Help pages for adding or creating an account ID.
     */
    const val ADD_APPLE_ID_LINK = "https://support.apple.com/en-us/HT201084"
    const val CREATE_APPLE_ID_LINK = "https://support.apple.com/en-us/HT204316"
}
