/*
 * Adapts a go-back lambda into a function object that forwards each call to it.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

internal class GoBackHandler constructor(private val goBack: () -> Unit) : () -> Unit {
    override fun invoke() {
        goBack.invoke()
    }
}
