/*
 * Callback that receives the operation chosen for a threat entry and the DeviceThreat it applies
 * to.
 */
package com.zenrivio.onboarding.scan.ui.listeners

import com.zenrivio.onboarding.scan.fw.threats.DeviceThreat
import com.zenrivio.onboarding.scan.ui.model.OnboardThreatOperationType

interface OnThreatItemClickListener {
  fun threatItemClickListener(threatOperation: OnboardThreatOperationType, deviceThreat: DeviceThreat);
}
