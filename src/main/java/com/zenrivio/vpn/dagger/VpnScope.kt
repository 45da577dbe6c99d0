/*
 * Runtime-retained scope, so VpnScope bindings live once per VpnComponent instance.
 */
package com.zenrivio.vpn.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class VpnScope
