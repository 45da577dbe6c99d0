/*
 * Declares an empty abstract Dagger module that contributes no bindings.
 */
package com.android.mcafee.ngm.msging.cloudservice.dagger

import dagger.Module

@Module
abstract class GetCardDetailListServiceModule
