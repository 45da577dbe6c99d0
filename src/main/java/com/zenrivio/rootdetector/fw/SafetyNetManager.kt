/*
 * Declares the root-check contract: callers request a fetch with an optional listener that gets
 * start, completion or failure callbacks, and can read the stored device state.
 */
package com.zenrivio.rootdetector.fw

interface SafetyNetManager {

    interface SafetyNetListener {
        fun onStarted()
        fun onCompleted(deviceState: DeviceState)
        fun onFailed(code: String, message: String)
    }

    enum class DeviceState {
        NOT_FETCHED, NOT_ROOTED, ROOTED;
        fun isFetched() : Boolean {
            return (this == NOT_ROOTED || this == ROOTED)
        }

        companion object {
            /**
             * Maps a stored enum name back to a state; any text matching no name, such as "rooted"
             * in lowercase, yields NOT_FETCHED.
             */
            fun getDeviceState(stateAsStr: String): DeviceState {
               DeviceState.values().forEach {
                   if (it.name == stateAsStr) {
                       return it
                   }
               }
               return NOT_FETCHED
           }
        }
    }

    fun fetchDeviceIntegrity(listener: SafetyNetListener?)

    fun getDeviceState(): DeviceState

}
