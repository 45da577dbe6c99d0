/*
 * Dagger scope; bindings marked with it get one instance per PDCUIComponent.
 */
package com.zenrivio.pdc.ui.dagger

import javax.inject.Scope

@Scope
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class PDCUIScope
