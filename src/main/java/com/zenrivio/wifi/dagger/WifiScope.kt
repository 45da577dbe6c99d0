/*
 * Dagger scope annotation that keeps one instance of each annotated binding per WifiComponent.
 */
package com.zenrivio.wifi.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class WifiScope {
}
