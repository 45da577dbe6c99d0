package com.zenrivio.dws.dagger

import javax.inject.Scope

/**
 * Einstein Scope
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class DWSScope
