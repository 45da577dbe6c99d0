/*
 * Actions a user can request on a threat, passed to OnThreatItemClickListener.
 */
package com.zenrivio.onboarding.scan.ui.model

enum class OnboardThreatOperationType {
  THREAT_INFO,
  UNINSTALL_APP,
  TRUST_APP,
  DISABLE_APP,
  DELETE_FILE,
  KEEP_FILE,
  RESOLVE_FEATURE,
  IGNORE_FEATURE
}
