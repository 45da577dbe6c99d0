/*
 * Decides whether an analytics event for a named profile may proceed. It uses per-profile limits
 * from the JSON configuration and a database row that holds an event count and a window start
 * time. isProfileThrottled assigns db from AnalyticsContext before any database work, so
 * firstOrResetData depends on it having run first. Database calls run on the IO dispatcher but
 * block the caller through runBlocking.
 */
package com.zenrivio.solnovik.throttling

import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.database.SolnoVikDB
import com.zenrivio.solnovik.database.ProfileThrottleEntity
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

object ThrottleManager {

    private val TAG = ThrottleManager::class.java.simpleName
    lateinit var db: SolnoVikDB

    /**
     * Both branches return 86,400,000 ms (24 hours), so every rule name gets a one-day window.
     */
    private fun getTimeInMilliSec(ruleName: String): Long {

        if ("dailyMax" == ruleName) {
            return 24 * 60 * 60 * 1000
        }
        return 24 * 60 * 60 * 1000
    }

    private fun firstOrResetData(profile: String, currentTimeInMs: Long) {
        runBlocking(Dispatchers.IO) {
            // Count and start time are stored as strings, and readers convert them back with toInt
            // and toLong.
            val throttleStatus = ProfileThrottleEntity(profile, "1", currentTimeInMs.toString())
            db.profileThrottleDao().insert(throttleStatus)
        }
    }

    /**
     * Returns true when the event may proceed and false once the stored count has reached the
     * limit. A profile missing from the configuration, or one without a throttle rule, returns
     * true without touching the database.
     */
    @Synchronized
    fun isProfileThrottled(profile: String): Boolean {
        var isValidProfile = true
        db = AnalyticsContext.instance.database
        val analyticsConfiguration = AnalyticsContext.instance.jsonConfiguration

        //Get profile data from configuration
        val profileData = analyticsConfiguration.profile.data[profile]

        if (profileData != null) {
            if (profileData.throttleRule == null) {
                return true
            }

            //Get data from db for given profile name
            val profileDetails = runBlocking(Dispatchers.IO) {
                db.profileThrottleDao().getProfileDetails(profile)
            }

            var currentTimeInMs = System.currentTimeMillis()

            if (profileDetails != null) {

                val currentCount = profileDetails.eventCount.toInt()
                AnalyticsLogging.d(TAG, "Event already processed $currentCount")

                // check for time-frame - reset data in DB
                val timeStampInDb = profileDetails.startTimeInMs.toLong()
                // A throttle rule with no rule name gives a 0 ms interval, so any call at least 1
                // ms after the window start resets it.
                val timeIntervalInMilli = profileData.throttleRule?.ruleName?.let {
                    getTimeInMilliSec(
                        it
                    )
                } ?: 0L

                // The window runs from the first event, not from a calendar day. A row started at
                // 1,000 ms is reset by a call at 86,401,001 ms, which stores count 1 and allows
                // that event.
                if (currentTimeInMs - timeStampInDb > timeIntervalInMilli) {
                    AnalyticsLogging.d(TAG, "Resetting data in Db for $profile")
                    firstOrResetData(profile, currentTimeInMs);
                    return isValidProfile
                }

                // get meta from throttle rule
                val meta = profileData.throttleRule?.meta
                val multiplier = profileData.throttleMultiplier

                // For example, meta 10 and multiplier 2 give 20, and only one of them present
                // gives that value. Both null give 0, which blocks every call until the window
                // expires, since stored counts start at 1.
                var eventLimit = if(multiplier != null && meta != null) {
                    meta * multiplier
                }else if(multiplier == null && meta != null){
                    meta
                }else if(multiplier != null && meta == null){
                    multiplier
                }else {
                    0
                }
                // The count is checked before the increment. With a limit of 5, the inserting call
                // stores 1, the next four calls raise it to 5, and the sixth call returns false.
                if (currentCount >= eventLimit) {
                    AnalyticsLogging.d(TAG, "Reached Throttel limit")
                    return false
                }
                //processEvent and update db
                runBlocking(Dispatchers.IO) {

                    // The row is read again inside the write block; the method is synchronized,
                    // so the check above and this increment run as one step.
                    val profileDetails = db.profileThrottleDao().getProfileDetails(profile)
                    // If the row is gone on the second read, nothing is written and the call still
                    // returns true.
                    profileDetails?.let {
                        var updatedEventCount = it.eventCount.toInt() + 1
                        AnalyticsLogging.d(TAG, "Updating data in DB for $profile")
                        // The start time is copied unchanged, so the window keeps its original
                        // start.
                        val newTime = ProfileThrottleEntity(
                            profile,
                            updatedEventCount.toString(),
                            it.startTimeInMs
                        )
                        db.profileThrottleDao().update(newTime)
                    }
                }
            } else {
                //Insert profile entry in DB
                AnalyticsLogging.d(TAG, "First time Inserting data to Db " + profile)
                // The first event for a profile creates the row with count 1 and is allowed.
                firstOrResetData(profile, currentTimeInMs)
            }
        }
        return isValidProfile
    }
}
