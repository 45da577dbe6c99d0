/*
 * Pairs a button caption with the no-argument action that button runs.
 */
package com.zenrivio.vsm.ui.fragments

data class ActionHandler(val buttonCaption: String, val handler: () -> Unit)
