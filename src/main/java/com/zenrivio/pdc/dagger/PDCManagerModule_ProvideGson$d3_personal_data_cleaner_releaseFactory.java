/*
 * Supplies a Gson instance from PDCManagerModule. The module method takes no inputs, so this
 * factory holds only the module. get() calls the static
 * provideGson$d3_personal_data_cleaner_release, which asks the module for a Gson and throws
 * NullPointerException if it returns null. No instance is kept, so each get() call reaches the
 * module again.
 */
package com.zenrivio.pdc.dagger;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class PDCManagerModule_ProvideGson$d3_personal_data_cleaner_releaseFactory implements Factory<Gson> {
  private final PDCManagerModule module;

  public PDCManagerModule_ProvideGson$d3_personal_data_cleaner_releaseFactory(PDCManagerModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson$d3_personal_data_cleaner_release(module);
  }

  public static PDCManagerModule_ProvideGson$d3_personal_data_cleaner_releaseFactory create(
      PDCManagerModule module) {
    return new PDCManagerModule_ProvideGson$d3_personal_data_cleaner_releaseFactory(module);
  }

  public static Gson provideGson$d3_personal_data_cleaner_release(PDCManagerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson$d3_personal_data_cleaner_release());
  }
}
