/*
 * Holds five nullable threat collections, one per category, so they can be passed around together.
 */
package com.zenrivio.vsm.fw.scan

import com.zenrivio.vsm.fw.scan.model.VSMThreatsAdapter

data class AllThreats(val allTrustedThreats: VSMThreatsAdapter?,
                      val ignoredThreats: VSMThreatsAdapter?,
                      val quarantinedAppThreats: VSMThreatsAdapter?,
                      val trustedAppThreats: VSMThreatsAdapter?,
                      val filteredThreats: VSMThreatsAdapter?)
