/*
 * Dagger scope annotation for RootDetectorComponent, retained at runtime by default.
 */
package com.zenrivio.rootdetector.dagger

import javax.inject.Scope

@Scope
@Retention
annotation class RootDetectorScope
