/*
 * The Application an action runs with must implement this, or the cast in run() throws
 * ClassCastException.
 */
package com.android.mcafee.pscore.dagger

interface PScoreMessagingComponentProvider {
    fun getPScoreMessagingComponent(): PScoreMessagingComponent
}
