/*
 * Dagger module that declares no bindings and so contributes nothing.
 */
package com.zenrivio.safebrowsing.dagger

import dagger.Module

@Module
abstract class SBFragmentModule {

}
