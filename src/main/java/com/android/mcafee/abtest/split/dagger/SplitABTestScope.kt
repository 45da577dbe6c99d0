/*
 * Dagger scope that ties scoped bindings to one SplitABTestComponent instance, with runtime
 * retention.
 */
package com.android.mcafee.abtest.split.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SplitABTestScope
