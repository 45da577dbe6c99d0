/*
 * Holds the shared string state rules are checked against, in a companion map guarded by
 * synchronizing on the map itself. setPropertyValue stores only real changes and then publishes
 * EventStateChanged carrying that key and value, which makes RuleEngine reevaluate its rules;
 * clear empties the map without publishing.
 */
package com.android.mcafee.ruleengine

import com.android.mcafee.fw.eventbus.debug.Debug

class RuleState {
    companion object Factory {
        const val TAG = "RuleState"
        val statePropertiesMap = HashMap<String, String>()
        val instance: RuleState = RuleState()
    }

    private fun updateStateProperty2(key: String, value: String) {
        Debug.d(TAG, "updateStateProperty()  ")
        synchronized(statePropertiesMap) {
            statePropertiesMap[key] = value
        }
        // Published after the lock is released.
        val event = EventStateChanged()
        event.data[key] = value
        event.publish()
    }

    fun clear() {
        synchronized(statePropertiesMap) {
            statePropertiesMap.clear()
        }
    }

    fun getPropertyValue(key: String): String? {
        return synchronized(statePropertiesMap) { statePropertiesMap[key] }
    }

    fun isEmpty(): Boolean {
        return synchronized(statePropertiesMap) { statePropertiesMap.isEmpty() }
    }

    fun setPropertyValue(key: String, value: String) {
        Debug.d(TAG, "setPropertyValue() key : $key , value : $value")
        // A missing key counts as "", so setting "" on an absent key stores nothing.
        if (key.isNotBlank() && getPropertyValue(key).orEmpty() != value) {
            updateStateProperty2(key, value)
        }

    }

}
