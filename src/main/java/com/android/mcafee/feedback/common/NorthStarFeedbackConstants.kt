/*
 * Fixed strings for the NorthStar feedback feature: custom variable keys, a subscription status
 * value, a button label, a fragment tag, an annotation key, and the feedback form id chosen for
 * each locale.
 */
package com.android.mcafee.feedback.common

/**
 * The const vals are inlined wherever they are used. The locale map is a plain val built once,
 * when the object is first accessed. Its keys are lowercase language-region pairs, and several
 * keys share one id (en-in and en-us both give GET_FEEDBACK_FORM_ID_EN). Looking up an unlisted
 * locale with get returns null.
 */
object NorthStarFeedbackConstants {
    const val SUBSCRIPTION_STATUS_UNREGISTERED = "unregistered"
    const val CUSTOM_VARIABLE_AFFILIATE_ID = "AffiliateId"
    const val CUSTOM_VARIABLE_CULTURE_CODE = "CultureCode"
    const val CUSTOM_VARIABLE_PKG_ID = "PkgID"
    const val CUSTOM_VARIABLE_SUB_STATUS = "SubStatus"
    const val MAIN_BUTTON_TEXT_CLOSE = "close"
    /**
     * This is the four-letter string "null", not a Kotlin null, so matching it needs string
     * equality.
     */
    const val NULL_AFFILIATE_ID = "null"
    const val FEEDBACK_COMPLETION_MESSAGE_LINK_ANNOTATION_KEY = "URL"

    const val FORM_FRAGMENT_TAG = "NSFormFragment"

    // Form id used for the English locales
    const val GET_FEEDBACK_FORM_ID_EN = "636a68988759185b0e23c8cf"

    // Map of formIds by locale
    val GET_FEEDBACK_FORM_ID_MAP = mapOf(
        "en-in" to GET_FEEDBACK_FORM_ID_EN,
        "en-us" to GET_FEEDBACK_FORM_ID_EN,
        "ar-ae" to "6386d400050761242f4fdb77",
        "de-de" to "6386de61a5eec57a33679397",
        "el-gr" to "6386e00cf3f54457e128ee68",
        "es-es" to "6386e86e029c1348d00838fd",
        "es-mx" to "6386e99c64244d6f4460846e",
        "fr-fr" to "6387da094cccc52e4e05bbee",
        "fr-ca" to "6387daed08f9af63c7551469",
        "it-it" to "63880eb5224c11355546bfae",
        "ja-jp" to "6388101b8e80582ff254fc4d",
        "ko-kr" to "638813ed6309c75a0c03e26a",
        "nl-nl" to "6388151a6d8b440de334f8ec",
        "nb-no" to "63882ac920c1753e2a13e8f6",
        "pt-br" to "63882c4806c5e717ae435104",
        "sv-sv" to "63882da2dd24916885083489",
        "sv-se" to "63882da2dd24916885083489",
        "zh-cn" to "63883033e1f34f4d26687d10",
        "cs-cz" to "638fb5d66f034c73d030a532",
        "da-dk" to "638fb6b4e6ba5b066a063cc1",
        "hu-hu" to "638fbb68c1720b54f31807a6",
        "fi-fl" to "638fbc49c1522b4aa0045bd3",
        "fi-fi" to "638fbc49c1522b4aa0045bd3",
        "he-il" to "638fbd4e0d586d7e963d80c0",
        "pl-pl" to "638fa8d8e4acc77757075549",
        "pt-pt" to "638fa97c8121417f960ecd96",
        "ru-ru" to "638faab93eceb03e984d0069",
        "sk-sk" to "638fafcf7417044644458fc2",
        "tr-tr" to "638fb1b3677d87546c1ab3db"
    )


}
