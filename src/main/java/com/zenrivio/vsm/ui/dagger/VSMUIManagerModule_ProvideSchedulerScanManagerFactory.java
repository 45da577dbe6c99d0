/*
 * Builds a SchedulerScanManager by resolving five dependencies from their providers and passing
 * them to VSMUIManagerModule.provideSchedulerScanManager. The instance method get does the
 * resolving, and the static provideSchedulerScanManager makes the module call and checks the
 * result. get caches nothing, so each call runs the module method again. Reuse of one instance
 * comes only from the Singleton scope in the metadata, which Dagger applies by wrapping this
 * factory in the component.
 */
package com.zenrivio.vsm.ui.dagger;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.init.BackgroundInitializer;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;
import com.zenrivio.vsm.ui.scan.oss.SchedulerScanManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class VSMUIManagerModule_ProvideSchedulerScanManagerFactory implements Factory<SchedulerScanManager> {
  /**
   * The module instance whose provideSchedulerScanManager method get calls; it is stored so that
   * every call goes to the same module object.
   */
  private final VSMUIManagerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<BackgroundInitializer> backgroundInitializerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public VSMUIManagerModule_ProvideSchedulerScanManagerFactory(VSMUIManagerModule module,
      Provider<Application> applicationProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<BackgroundInitializer> backgroundInitializerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.backgroundInitializerProvider = backgroundInitializerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public SchedulerScanManager get() {
    // The five provider get calls run in argument order before the module method starts, so a
    // failure while resolving any dependency happens before the module code runs.
    return provideSchedulerScanManager(module, applicationProvider.get(), permissionUtilsProvider.get(), backgroundInitializerProvider.get(), featureManagerProvider.get(), appStateManagerProvider.get());
  }

  /**
   * Static entry point the component uses to wire this factory; it stores the module and the
   * providers and resolves nothing yet.
   */
  public static VSMUIManagerModule_ProvideSchedulerScanManagerFactory create(
      VSMUIManagerModule module, Provider<Application> applicationProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<BackgroundInitializer> backgroundInitializerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new VSMUIManagerModule_ProvideSchedulerScanManagerFactory(module, applicationProvider, permissionUtilsProvider, backgroundInitializerProvider, featureManagerProvider, appStateManagerProvider);
  }

  public static SchedulerScanManager provideSchedulerScanManager(VSMUIManagerModule instance,
      Application application, PermissionUtils permissionUtils,
      BackgroundInitializer backgroundInitializer, FeatureManager featureManager,
      AppStateManager appStateManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, because
    // the binding is not declared nullable; a non-null result is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulerScanManager(application, permissionUtils, backgroundInitializer, featureManager, appStateManager));
  }
}
