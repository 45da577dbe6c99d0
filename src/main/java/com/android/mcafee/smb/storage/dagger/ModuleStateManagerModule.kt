/*
 * Dagger module that builds the module state manager from the injected encrypted settings and
 * application. The SMBScope annotation makes the component reuse one instance within that scope,
 * and the provider passes the two arguments to the constructor in swapped order.
 */
package com.android.mcafee.smb.storage.dagger

import android.app.Application

import com.android.mcafee.smb.dagger.SMBScope
import com.android.mcafee.smb.storage.ModuleStateManager
import com.android.mcafee.smb.storage.ModuleStateManagerImpl
import com.zenrivio.android.storage.EncryptedPreferencesSettings

import dagger.Module
import dagger.Provides

@Module
class ModuleStateManagerModule {

    @Provides
    @SMBScope
    fun getModuleStateManager(settings: EncryptedPreferencesSettings,
                              application: Application) : ModuleStateManager
            = ModuleStateManagerImpl(application, settings)
}
