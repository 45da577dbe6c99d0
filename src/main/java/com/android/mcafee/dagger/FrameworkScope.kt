/*
 * Scope annotation; bindings tagged with it are created once per FrameworkComponent instance.
 */
package com.android.mcafee.dagger

import javax.inject.Scope

@Scope
annotation class FrameworkScope
