/*
 * Supplies the FirebaseTracer declared by FirebaseModule to Dagger: get() forwards to the static
 * provideFirebaseTracer, which calls the module's method and rejects a null result.
 */
package com.android.mcafee.firebase.dagger;

import com.android.mcafee.firebase.FirebaseTracer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseModule_ProvideFirebaseTracerFactory implements Factory<FirebaseTracer> {
  private final FirebaseModule module;

  public FirebaseModule_ProvideFirebaseTracerFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public FirebaseTracer get() {
    return provideFirebaseTracer(module);
  }

  public static FirebaseModule_ProvideFirebaseTracerFactory create(FirebaseModule module) {
    return new FirebaseModule_ProvideFirebaseTracerFactory(module);
  }

  public static FirebaseTracer provideFirebaseTracer(FirebaseModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so a null tracer never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseTracer());
  }
}
