/*
 * Immutable snapshot of overall scan state, operation and progress, with a compact log string.
 */
package com.zenrivio.vsm.ui.vsm

data class VSMProgressDetails(val overallState: State, val scanOperation: ScanOperation, val overallProgress: Float) {

    override fun toString(): String {
        return "OverallProgress[st:$overallState,scanOperation:${scanOperation.name}, progress:$overallProgress]"
    }
}
