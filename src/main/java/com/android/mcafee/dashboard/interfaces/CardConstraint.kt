/*
 * Pairs a constraint kind (activation, upgrade, show, hide) with a satisfied check.
 */
package com.android.mcafee.dashboard.interfaces

interface CardConstraint {
    fun getConstraint(): Constraint
    fun isSatisfied() : Boolean
    enum class Constraint {
        ACTIVATION,
        UPGRADE,
        SHOW,
        HIDE
    }
}
