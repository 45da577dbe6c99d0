/*
 * Dagger module that declares no bindings.
 */
package com.android.mcafee.pscore.msging.cloudservice.dagger

import dagger.Module

@Module
abstract class ProtectionScoreServiceModule {

}
