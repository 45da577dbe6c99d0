/*
 * Kinds of item a threat can be tied to.
 */
package com.zenrivio.onboarding.scan.ui.utils

enum class ThreatContentType {
  FILE,
  APP,
  WIFI
}
