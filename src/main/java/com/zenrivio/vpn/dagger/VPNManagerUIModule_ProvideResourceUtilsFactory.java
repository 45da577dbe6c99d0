/*
 * Supplies ResourceUtils by passing the Application to the module's provideResourceUtils. get asks
 * the Application provider on every call and routes through the static method, which the caller
 * can also use directly with its own module and Application. A null result is refused with an
 * exception.
 */
package com.zenrivio.vpn.dagger;

import android.app.Application;

import com.zenrivio.vpn.ResourceUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Declared as a Singleton binding, but the factory keeps no instance; sharing one ResourceUtils
 * depends on a caching provider wrapped around it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VPNManagerUIModule_ProvideResourceUtilsFactory implements Factory<ResourceUtils> {
  private final VPNManagerUIModule module;

  private final Provider<Application> applicationProvider;

  public VPNManagerUIModule_ProvideResourceUtilsFactory(VPNManagerUIModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ResourceUtils get() {
    // The Application is requested before the module method runs, so a failure in that provider
    // means provideResourceUtils is never called.
    return provideResourceUtils(module, applicationProvider.get());
  }

  public static VPNManagerUIModule_ProvideResourceUtilsFactory create(VPNManagerUIModule module,
      Provider<Application> applicationProvider) {
    return new VPNManagerUIModule_ProvideResourceUtilsFactory(module, applicationProvider);
  }

  public static ResourceUtils provideResourceUtils(VPNManagerUIModule instance,
      Application application) {
    // If the module returns null, NullPointerException is thrown here instead of handing null to
    // the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideResourceUtils(application));
  }
}
