/*
 * Pairs a MutableLiveData<Bundle> reply holder with DeviceState, which converts the rooted flag
 * between Int, name and enum. Both lookups fall back to NOT_FETCHED.
 */
package com.android.mcafee.feature.events

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

/**
 * GetDeviceRootedState - event used to get current device state is rooted/unrooted
 */
class EventGetDeviceRootedState(liveData: MutableLiveData<Bundle>) : EventWithLiveData(liveData) {

    companion object {
        const val KEY_STATE = "state"
    }

    enum class DeviceState(val valueAsInt: Int) {
        NOT_FETCHED(-1),
        NOT_ROOTED(0),
        ROOTED(1);

        /**
         * NOT_FETCHED is the only state that gives false.
         */
        fun isFetched(): Boolean {
            return this == NOT_ROOTED || this == ROOTED
        }

        companion object {
            /**
             * Linear scan over the three values; any Int but 0 or 1, such as -1 or 7, gives
             * NOT_FETCHED.
             */
            fun getState(state: Int): DeviceState {
                values().forEach {
                    if (it.valueAsInt == state) {
                        return it
                    }
                }
                return NOT_FETCHED
            }

            /**
             * Exact, case-sensitive name match: "ROOTED" gives ROOTED, but "rooted" gives
             * NOT_FETCHED.
             */
            fun getState(stateAsStr: String): DeviceState {
                values().forEach {
                    if (it.name == stateAsStr) {
                        return it
                    }
                }
                return NOT_FETCHED
            }
        }
    }

}
