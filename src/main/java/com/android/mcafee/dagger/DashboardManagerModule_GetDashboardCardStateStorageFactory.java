/*
 * Supplies the DashboardCardStateStorage by passing the Application from its provider to the
 * module's getDashboardCardStateStorage and rejecting a null result.
 */
package com.android.mcafee.dagger;

import android.app.Application;

import com.android.mcafee.dashboard.storage.DashboardCardStateStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton is recorded only as metadata, and this class calls the module method again on every
 * get(), so the component has to wrap it if a single shared storage is expected.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DashboardManagerModule_GetDashboardCardStateStorageFactory implements Factory<DashboardCardStateStorage> {
  private final DashboardManagerModule module;

  private final Provider<Application> applicationProvider;

  public DashboardManagerModule_GetDashboardCardStateStorageFactory(DashboardManagerModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DashboardCardStateStorage get() {
    // The Application provider is read only when get() runs, so constructing this factory requires
    // no Application yet.
    return getDashboardCardStateStorage(module, applicationProvider.get());
  }

  public static DashboardManagerModule_GetDashboardCardStateStorageFactory create(
      DashboardManagerModule module, Provider<Application> applicationProvider) {
    return new DashboardManagerModule_GetDashboardCardStateStorageFactory(module, applicationProvider);
  }

  /**
   * A caller that already holds an Application can build the storage directly, without a provider.
   */
  public static DashboardCardStateStorage getDashboardCardStateStorage(
      DashboardManagerModule instance, Application application) {
    // A null from the module method raises NullPointerException, so consumers never see a null
    // storage.
    return Preconditions.checkNotNullFromProvides(instance.getDashboardCardStateStorage(application));
  }
}
