package com.android.mcafee.smb.dagger

import javax.inject.Scope

/**
 * The SMBScope annotation
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SMBScope
