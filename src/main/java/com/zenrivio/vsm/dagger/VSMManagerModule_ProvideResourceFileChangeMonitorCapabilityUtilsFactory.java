/*
 * Supplies the singleton-scoped, unqualified ResourceUtils, the type the VSMSDKConfig factory
 * takes through a Provider. It passes the Application from its provider to the module's
 * provideResourceFileChangeMonitorCapabilityUtils. Storing the providers does no work. Each get()
 * fetches the Application and calls the module again, because nothing is cached here.
 */
package com.zenrivio.vsm.dagger;

import android.app.Application;

import com.zenrivio.vsm.fw.utils.ResourceUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VSMManagerModule_ProvideResourceFileChangeMonitorCapabilityUtilsFactory implements Factory<ResourceUtils> {
  private final VSMManagerModule module;

  private final Provider<Application> applicationProvider;

  public VSMManagerModule_ProvideResourceFileChangeMonitorCapabilityUtilsFactory(
      VSMManagerModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ResourceUtils get() {
    return provideResourceFileChangeMonitorCapabilityUtils(module, applicationProvider.get());
  }

  public static VSMManagerModule_ProvideResourceFileChangeMonitorCapabilityUtilsFactory create(
      VSMManagerModule module, Provider<Application> applicationProvider) {
    return new VSMManagerModule_ProvideResourceFileChangeMonitorCapabilityUtilsFactory(module, applicationProvider);
  }

  public static ResourceUtils provideResourceFileChangeMonitorCapabilityUtils(
      VSMManagerModule instance, Application application) {
    // A null ResourceUtils from the module throws a NullPointerException, so the graph is never
    // given null.
    return Preconditions.checkNotNullFromProvides(instance.provideResourceFileChangeMonitorCapabilityUtils(application));
  }
}
