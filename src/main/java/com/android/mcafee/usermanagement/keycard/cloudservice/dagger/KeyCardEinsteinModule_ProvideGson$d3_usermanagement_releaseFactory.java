/*
 * Supplies a Gson by calling the module's no-argument provideGson method. There is no provider
 * input, and nothing is cached, so each get() runs the module method again.
 */
package com.android.mcafee.usermanagement.keycard.cloudservice.dagger;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class KeyCardEinsteinModule_ProvideGson$d3_usermanagement_releaseFactory implements Factory<Gson> {
  private final KeyCardEinsteinModule module;

  public KeyCardEinsteinModule_ProvideGson$d3_usermanagement_releaseFactory(KeyCardEinsteinModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Goes through the static method so that the null check sits in one place.
    return provideGson$d3_usermanagement_release(module);
  }

  public static KeyCardEinsteinModule_ProvideGson$d3_usermanagement_releaseFactory create(KeyCardEinsteinModule module) {
    return new KeyCardEinsteinModule_ProvideGson$d3_usermanagement_releaseFactory(module);
  }

  public static Gson provideGson$d3_usermanagement_release(KeyCardEinsteinModule instance) {
    // A null Gson from the module stops here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGson$d3_usermanagement_release());
  }
}
