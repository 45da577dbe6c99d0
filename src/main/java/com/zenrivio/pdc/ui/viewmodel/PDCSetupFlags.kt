/*
 * Holds a single mutable isPageShown flag that starts as false.
 */
package com.zenrivio.pdc.ui.viewmodel

data class PDCSetupFlags(var isPageShown: Boolean = false)
