/*
 * Callback run after a confirmation dialog's positive button dismisses it.
 */
package com.zenrivio.onboarding.scan.ui.listeners

interface OnPositiveClickListener {
  fun positiveClickListener();
}
