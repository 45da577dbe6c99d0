/*
 * Supplies a Gson from KeyCardModule's no-argument provideGson method. It needs no providers and
 * keeps no state beyond the module, so each get() returns whatever the module method returns.
 */
package com.android.mcafee.usermanagement.keycard.cloudservice.dagger;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class KeyCardModule_ProvideGson$d3_usermanagement_releaseFactory implements Factory<Gson> {
  private final KeyCardModule module;

  public KeyCardModule_ProvideGson$d3_usermanagement_releaseFactory(KeyCardModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson$d3_usermanagement_release(module);
  }

  public static KeyCardModule_ProvideGson$d3_usermanagement_releaseFactory create(KeyCardModule module) {
    return new KeyCardModule_ProvideGson$d3_usermanagement_releaseFactory(module);
  }

  public static Gson provideGson$d3_usermanagement_release(KeyCardModule instance) {
    // A null result triggers NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGson$d3_usermanagement_release());
  }
}
