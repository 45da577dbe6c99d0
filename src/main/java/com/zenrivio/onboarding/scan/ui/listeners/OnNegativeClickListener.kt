/*
 * Callback run after a confirmation dialog's negative button dismisses it.
 */
package com.zenrivio.onboarding.scan.ui.listeners

interface OnNegativeClickListener {
  fun negativeClickListener();
}
