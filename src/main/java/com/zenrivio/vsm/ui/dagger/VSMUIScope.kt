package com.zenrivio.vsm.ui.dagger

import javax.inject.Scope

// Scope for bindings shared within the VSM UI component.
@Scope
@Retention
annotation class VSMUIScope
