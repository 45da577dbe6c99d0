/*
 * Supplies a VSMRealTimeFeatureImpl by pulling an Application, AppStateManager,
 * BackgroundInitializer and PermissionUtils from four providers and passing them to its
 * constructor in that order. create builds the factory from the providers, get resolves all four
 * each time it is called, and newInstance performs the construction when the values are already at
 * hand. The class keeps only the providers, never a built object, so each get returns a new
 * instance.
 */
package com.zenrivio.vsm.ui;

import android.app.Application;

import com.android.mcafee.init.BackgroundInitializer;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class VSMRealTimeFeatureImpl_Factory implements Factory<VSMRealTimeFeatureImpl> {
  /**
   * Providers are stored unresolved; nothing is fetched until get runs, so creating the factory
   * does not build its dependencies.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<BackgroundInitializer> backgroundInitializerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  public VSMRealTimeFeatureImpl_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<BackgroundInitializer> backgroundInitializerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.backgroundInitializerProvider = backgroundInitializerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  @Override
  public VSMRealTimeFeatureImpl get() {
    // Providers are asked in argument order: application, app state manager, background
    // initializer, then permission utils; one that throws stops the call before construction.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), backgroundInitializerProvider.get(), permissionUtilsProvider.get());
  }

  public static VSMRealTimeFeatureImpl_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<BackgroundInitializer> backgroundInitializerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new VSMRealTimeFeatureImpl_Factory(applicationProvider, appStateManagerProvider, backgroundInitializerProvider, permissionUtilsProvider);
  }

  public static VSMRealTimeFeatureImpl newInstance(Application application,
      AppStateManager appStateManager, BackgroundInitializer backgroundInitializer,
      PermissionUtils permissionUtils) {
    // Argument order must match the constructor; the four types all differ, so a swap fails to
    // compile rather than passing a wrong value.
    return new VSMRealTimeFeatureImpl(application, appStateManager, backgroundInitializer, permissionUtils);
  }
}
