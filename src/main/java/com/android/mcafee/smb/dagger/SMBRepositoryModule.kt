/*
 * Binds SMBRepository to SMBRepositoryImpl, so each SMB component holds one shared instance.
 */
package com.android.mcafee.smb.dagger

import com.android.mcafee.smb.SMBRepository
import com.android.mcafee.smb.SMBRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
abstract class SMBRepositoryModule {

    @SMBScope
    @Binds
    abstract fun getSMBRepository(smbRepositoryImpl: SMBRepositoryImpl): SMBRepository
}
