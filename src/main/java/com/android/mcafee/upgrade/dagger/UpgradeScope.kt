/*
 * A custom Dagger scope annotation, used on UpgradeComponent and kept at runtime.
 */
package com.android.mcafee.upgrade.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UpgradeScope
