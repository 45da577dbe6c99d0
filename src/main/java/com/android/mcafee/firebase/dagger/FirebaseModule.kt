/*
 * Dagger module that binds FirebaseTracer to a single FirebaseTracerImpl per component, so all
 * callers share one trace cache.
 */
package com.android.mcafee.firebase.dagger

import com.android.mcafee.firebase.FirebaseTracer
import com.android.mcafee.firebase.impl.FirebaseTracerImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Module To provide dependencies related to Firebase
 */
@Module
class FirebaseModule {

    @Singleton
    @Provides
    fun provideFirebaseTracer(): FirebaseTracer = FirebaseTracerImpl()
}
