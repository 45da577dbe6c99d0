/*
 * Supplies the Gson instance by delegating to the module's provideJSon, which takes no
 * dependencies, so the factory holds only the module.
 */
package com.android.mcafee.smb.cloudservice.dagger;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SMBServiceImplModule_ProvideJSonFactory implements Factory<Gson> {
  private final SMBServiceImplModule module;

  public SMBServiceImplModule_ProvideJSonFactory(SMBServiceImplModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideJSon(module);
  }

  public static SMBServiceImplModule_ProvideJSonFactory create(SMBServiceImplModule module) {
    return new SMBServiceImplModule_ProvideJSonFactory(module);
  }

  public static Gson provideJSon(SMBServiceImplModule instance) {
    // A null Gson from the module makes checkNotNullFromProvides throw rather than return it, and
    // each get call invokes provideJSon again.
    return Preconditions.checkNotNullFromProvides(instance.provideJSon());
  }
}
