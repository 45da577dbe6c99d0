/*
 * Fetches the app's install referrer from Google Play through the Install Referrer library and
 * reports it to a GAReferrerListener. fetch builds a client, stores it in the referrerClient field
 * and opens a connection. The library's setup callback then either reads the details or maps the
 * response code to a failure code. Success and failure both go through the two private notify
 * helpers. The connection is ended after every setup result, so each setup callback leads to at
 * most one listener call.
 */
package com.zenrivio.ga.fw.impl

import android.content.Context

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.zenrivio.android.debug.McLog
import com.zenrivio.ga.fw.GAReferrerDetail
import com.zenrivio.ga.fw.GAReferrerListener

class GooglePlayReferralAIDLFetch {

    companion object {
        private const val TAG = "GooglePlayReferralAIDLFetch"
    }

    /**
     * Set by fetch before startConnection is called; the setup callback reaches the client through
     * this field, so it must be assigned before any callback can run.
     */
    private lateinit var referrerClient: InstallReferrerClient

    private fun notifyFailure(referralCode: GAReferrerListener.ReferralCode, listener : GAReferrerListener) {
        McLog.d(TAG, "handleOnFailure notifying code:" + referralCode.name)
        listener.onGAFetchFailed(referralCode)
    }

    /**
     * Copies the seven referrer fields into the module's own GAReferrerDetail in constructor
     * order, so listeners receive that type and not the library's ReferrerDetails.
     */
    private fun notifySuccess(installReferrer: ReferrerDetails, listener : GAReferrerListener) {
        McLog.d(TAG, "handleOnSuccess notifying referrer:" + installReferrer)

        listener.onGAReferrerCompleted(
            GAReferrerDetail(
                installReferrer.installReferrer,
                installReferrer.googlePlayInstantParam,
                installReferrer.installBeginTimestampSeconds,
                installReferrer.referrerClickTimestampSeconds,
                installReferrer.installVersion,
                installReferrer.installBeginTimestampServerSeconds,
                installReferrer.referrerClickTimestampServerSeconds
            )
        )
    }

    fun fetch(context: Context, listener : GAReferrerListener) {

        McLog.d(TAG, "fetch is called")

        referrerClient = InstallReferrerClient.newBuilder(context).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {

            override fun onInstallReferrerSetupFinished(responseCode: Int) {

                McLog.d(
                    TAG,
                    "onInstallReferrerSetupFinished notified: " + responseCode
                )

                // Only OK leads to a success call. The three known error codes map to the
                // ReferralCode of the same name, and any other code falls to FAILED.
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        val response: ReferrerDetails
                        // Reading installReferrer can throw even after an OK setup. The exception
                        // path reports FAILED, ends the connection itself, then returns, so the
                        // shared endConnection below is not reached a second time.
                        try {
                            response = referrerClient.installReferrer
                        } catch (e: Exception) {
                            McLog.e(
                                TAG,
                                "Exception while fetching GA install referrer $e"
                            )
                            notifyFailure(GAReferrerListener.ReferralCode.FAILED, listener)
                            // The connection is closed before returning here as well.
                            referrerClient.endConnection()
                            return
                        }
                        notifySuccess(response, listener)
                    }

                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->
                        notifyFailure(GAReferrerListener.ReferralCode.FEATURE_NOT_SUPPORTED, listener)
                    InstallReferrerClient.InstallReferrerResponse.PERMISSION_ERROR ->
                        notifyFailure(GAReferrerListener.ReferralCode.PERMISSION_ERROR, listener)
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE ->
                        notifyFailure(GAReferrerListener.ReferralCode.SERVICE_UNAVAILABLE, listener)
                    else -> notifyFailure(GAReferrerListener.ReferralCode.FAILED, listener)
                }

                referrerClient.endConnection()
            }

            // Only logged: no listener call is made here, so a disconnect produces no failure
            // report and no retry.
            override fun onInstallReferrerServiceDisconnected() {

                McLog.d(
                    TAG,
                    "onInstallReferrerServiceDisconnected notified"
                )
            }
        })
    }
}
