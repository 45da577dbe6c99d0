/*
 * Declares a lambda of type () -> Unit whose invocation does nothing.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

val SwitchWithLabelCallback = {}
