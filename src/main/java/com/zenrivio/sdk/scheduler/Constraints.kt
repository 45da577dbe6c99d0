/*
 * Holds the device conditions a scheduled task needs: battery and storage not low, charging,
 * device idle, and an optional network type. Instances come only from the nested Builder. Its
 * setters write straight into one Constraints object, which build returns. Callers read the values
 * back through the getters.
 */
package com.zenrivio.sdk.scheduler

class Constraints private constructor() {

    /**
     * All four flags start false until a Builder setter changes them.
     */
    private var requireBatteryNotLow = false
    private var requiresStorageNotLow = false
    private var requiresCharging = false
    private var requiresDeviceIdle = false
    /**
     * Null means no network type was set, and toString then prints networkType:null because name
     * is read through a safe call.
     */
    private var requireNetworkType : NetworkConstraint? = null

    companion object {
        fun builder() = Builder()

        class Builder {
            // Created once per Builder, so build returns this same object every time, and a setter
            // called after build still changes the Constraints already returned.
            private val constraints: Constraints = Constraints()

            fun build() = constraints

            fun setRequireBatteryNotLow(requireBatteryNotLow : Boolean) : Builder {
                constraints.requireBatteryNotLow = requireBatteryNotLow
                return this
            }

            fun setRequireNetworkType ( requireNetworkType : NetworkConstraint ) : Builder {
                constraints.requireNetworkType = requireNetworkType
                return this
            }

            fun setRequiresCharging (requiresCharging : Boolean) : Builder {
                constraints.requiresCharging = requiresCharging
                return this
            }

            fun setRequiresDeviceIdle (requiresDeviceIdle : Boolean) : Builder {
                constraints.requiresDeviceIdle = requiresDeviceIdle
                return this
            }

            fun setRequiresStorageNotLow (requiresStorageNotLow : Boolean) : Builder {
                constraints.requiresStorageNotLow = requiresStorageNotLow
                return this
            }
        }
    }

    override fun toString(): String {
        return "require=[batNotLow:${requireBatteryNotLow}, charging:${requiresCharging}, storageNotLow:${requiresStorageNotLow}, deviceIdle:${requiresDeviceIdle}, networkType:${requireNetworkType?.name}]"
    }

    fun getRequireBatteryNotLow() : Boolean {
        return requireBatteryNotLow
    }

    fun getRequiresStorageNotLow() : Boolean {
        return requiresStorageNotLow
    }

    fun getRequiresDeviceIdle() : Boolean {
        return requiresDeviceIdle
    }

    fun getRequiresCharging() : Boolean {
        return requiresCharging
    }

    fun getRequireNetworkType() : NetworkConstraint? {
        return requireNetworkType
    }
}
