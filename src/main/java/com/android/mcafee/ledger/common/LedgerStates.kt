/*
 * Holds the string keys the ledger records as states. Onboarding steps sit in one nested object
 * and anonymous onboarding in another, and a helper reads two of those keys through a
 * LedgerManager to decide whether onboarding is complete.
 */
package com.android.mcafee.ledger.common

import com.android.mcafee.ledger.LedgerManager

object LedgerStates {

    /**
     * Each constant's string value, not its name, is the key that is stored and looked up, so
     * changing a value means records kept under the old string are no longer found.
     */
    object OnBoarding {
        const val PRE_INITIALIZE_SUCCESSFUL = "preinitialize_successful"
        const val INITIALIZE_SUCCESSFUL = "initialize_successful"
        const val EULA_ACCEPTED = "eula_accepted"
        const val ON_BOARDING_OF_AV_SUCCESSFUL = "on_boarding_of_av_successful"
        const val WELCOME_SCREENS_VIEWED = "welcome_screens_viewed"
        const val WHATS_NEW_SCREEN_VIEWED = "whats_new_screen_viewed"
        const val EULA_ACCEPT_APPSFLYER_EVENT_TRIGGERED = "eula_accept_appsflyer_event_triggered"
        const val PHONE_VERIFICATION_DONE = "phone_verification_done"
        const val REGISTRATION_SUCCEEDED = "registration_succeeded"
        const val USER_AUTHENTICATED = "user_authenticated"
        const val POST_REGISTRATION_SETUP_COMPLETED = "post_registration_setup_completed"
        const val DATA_MIGRATION_SUCCESSFUL = "data_migration_successful"
        const val STATIC_CONFIGURATIONS_PERSISTED = "static_configurations_persisted"
        const val AUTH0_LOG_IN_SUCCESSFUL = "auth0_log_in_success"
        const val AUTH0_FORCE_LOGGED_OUT = "auth0_force_logged_out"
        const val PHONE_NUMBER_CREATE_ACCOUNT_PRIMER_SHOWN = "phone_number_create_account_primer_shown"
        const val MMS_M1A_BK_ON_BOARDING_COMPLETED = "mms_m1a_bk_on_boarding_completed"
        const val UPSELL_CATALOG_SHOWN = "upsell_catalog_shown"
        const val ONBOARDING_SUBSCRIPTION_INTRO_SCREEN_VIEWED = "onboarding_subscription_intro_screen_viewed"
        /**
         * The value differs from the constant name ("track_eula_successful"), and lookups match on
         * the value.
         */
        const val TRACK_EULA_CALL_SUCCESS = "track_eula_successful"

        /**
         * Check if required state for OnBoarding is present
         */
        fun isOnboarded(ledgerManager: LedgerManager): Boolean {
            // Both states must be present, so a user who is authenticated but has not finished
            // post-registration setup counts as not onboarded. The other onboarding states, such
            // as EULA acceptance, are not checked here.
            return ledgerManager.isStatePresent(USER_AUTHENTICATED) &&
                    ledgerManager.isStatePresent(POST_REGISTRATION_SETUP_COMPLETED)
        }
    }

    /**
     * Ledger items for Anonymous Onboarding feature.
     */
    object OnboardAnonymous {
        /**
         * A separate key from the OnBoarding states, so isOnboarded does not take it into account.
         */
        const val ANONYMOUS_ONBOARDING_COMPLETED = "anonymous_onboarding_completed"
    }
}
