/*
 * An empty Dagger module: neither the class nor its companion provides bindings.
 */
package com.zenrivio.pdc.ui.dagger

import dagger.Module

@Module
class PDCUIManagerModule {

    companion object {

    }


}
