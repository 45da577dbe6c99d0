/*
 * Wraps a go-back callback; invoking the wrapper simply calls goBack.
 */
package com.zenrivio.creditmonitoring.ui.compose

private class GoBackWrapper(private val goBack: () -> Unit) : () -> Unit by goBack
