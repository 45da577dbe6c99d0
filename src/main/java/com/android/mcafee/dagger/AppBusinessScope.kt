/*
 * Scope annotation; bindings tagged with it are created once per AppBusinessComponent instance.
 */
package com.android.mcafee.dagger

import javax.inject.Scope

@Scope
@Retention
annotation class AppBusinessScope {
}
