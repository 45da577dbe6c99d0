/*
 * Dagger factory that builds a VsmSeparateDetectionLog by passing an Application and a VSMManager
 * to the module's provideSeparateDetectionLog. The singleton scope is only recorded as metadata.
 * This factory keeps no instance of its own, so each get() resolves both providers and calls the
 * module again.
 */
package com.zenrivio.vsm.dagger;

import android.app.Application;

import com.zenrivio.sdk.vsm.VSMManager;
import com.zenrivio.vsm.fw.debug.separate.VsmSeparateDetectionLog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class VSMManagerModule_ProvideSeparateDetectionLogFactory implements Factory<VsmSeparateDetectionLog> {
  private final VSMManagerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<VSMManager> managerProvider;

  public VSMManagerModule_ProvideSeparateDetectionLogFactory(VSMManagerModule module,
      Provider<Application> applicationProvider, Provider<VSMManager> managerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public VsmSeparateDetectionLog get() {
    // Both providers are resolved on every call, in argument order: Application first, then
    // VSMManager.
    return provideSeparateDetectionLog(module, applicationProvider.get(), managerProvider.get());
  }

  public static VSMManagerModule_ProvideSeparateDetectionLogFactory create(VSMManagerModule module,
      Provider<Application> applicationProvider, Provider<VSMManager> managerProvider) {
    // Holds only the references it is given and does no work until get() is called.
    return new VSMManagerModule_ProvideSeparateDetectionLogFactory(module, applicationProvider, managerProvider);
  }

  public static VsmSeparateDetectionLog provideSeparateDetectionLog(VSMManagerModule instance,
      Application application, VSMManager manager) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module method returns
    // null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideSeparateDetectionLog(application, manager));
  }
}
