/*
 * Click action that forwards each invocation to the supplied dialogLeaveClick callback.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

private class DialogLeaveClickAction(private val dialogLeaveClick: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        dialogLeaveClick()
    }
}
