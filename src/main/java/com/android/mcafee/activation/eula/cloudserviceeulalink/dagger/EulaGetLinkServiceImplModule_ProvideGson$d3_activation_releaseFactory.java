/*
 * Supplies a Gson through provideGson$d3_activation_release, which needs nothing but the module
 * instance. With no providers to resolve, get() only delegates, and each call returns whatever the
 * module method returns, unscoped. Its Gson type matches the gsonProvider input of the Retrofit
 * factory in this package.
 */
package com.android.mcafee.activation.eula.cloudserviceeulalink.dagger;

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
public final class EulaGetLinkServiceImplModule_ProvideGson$d3_activation_releaseFactory implements Factory<Gson> {
  private final EulaGetLinkServiceImplModule module;

  public EulaGetLinkServiceImplModule_ProvideGson$d3_activation_releaseFactory(
      EulaGetLinkServiceImplModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson$d3_activation_release(module);
  }

  public static EulaGetLinkServiceImplModule_ProvideGson$d3_activation_releaseFactory create(
      EulaGetLinkServiceImplModule module) {
    return new EulaGetLinkServiceImplModule_ProvideGson$d3_activation_releaseFactory(module);
  }

  public static Gson provideGson$d3_activation_release(EulaGetLinkServiceImplModule instance) {
    // A null Gson raises NullPointerException before any Retrofit can be built with it.
    return Preconditions.checkNotNullFromProvides(instance.provideGson$d3_activation_release());
  }
}
