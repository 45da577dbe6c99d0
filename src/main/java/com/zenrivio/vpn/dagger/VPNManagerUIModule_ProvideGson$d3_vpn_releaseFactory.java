/*
 * Provides a Named Gson by calling the module's provideGson$d3_vpn_release with no other inputs.
 * get and the static method reach the same module call. The static form serves code that already
 * holds the module. The binding is unscoped, so nothing here shares one Gson between requests.
 */
package com.zenrivio.vpn.dagger;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VPNManagerUIModule_ProvideGson$d3_vpn_releaseFactory implements Factory<Gson> {
  private final VPNManagerUIModule module;

  public VPNManagerUIModule_ProvideGson$d3_vpn_releaseFactory(VPNManagerUIModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Because the factory has no providers, its only input is the module instance given at
    // construction.
    return provideGson$d3_vpn_release(module);
  }

  public static VPNManagerUIModule_ProvideGson$d3_vpn_releaseFactory create(
      VPNManagerUIModule module) {
    return new VPNManagerUIModule_ProvideGson$d3_vpn_releaseFactory(module);
  }

  public static Gson provideGson$d3_vpn_release(VPNManagerUIModule instance) {
    // A null Gson from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGson$d3_vpn_release());
  }
}
