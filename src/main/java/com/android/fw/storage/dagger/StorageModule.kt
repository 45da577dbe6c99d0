/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package com.android.fw.storage.dagger

import dagger.Module

@Module
class StorageModule {

}
