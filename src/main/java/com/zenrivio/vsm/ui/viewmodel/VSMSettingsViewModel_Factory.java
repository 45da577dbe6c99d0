/*
 * Builds VSMSettingsViewModel instances in two stages. First the constructor receives the
 * Application, AppStateManager and FeatureManager. Then VSMSettingsViewModel_MembersInjector's
 * static methods set the PermissionUtils and SchedulerScanManager fields on the finished object.
 * All five providers are held from construction, and each get call queries every one of them once.
 * newInstance covers only the constructor stage, so an object made through it alone still lacks
 * the two field values.
 */
package com.zenrivio.vsm.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;
import com.zenrivio.vsm.ui.scan.oss.SchedulerScanManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VSMSettingsViewModel_Factory implements Factory<VSMSettingsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<SchedulerScanManager> schedulerScanManagerProvider;

  public VSMSettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<SchedulerScanManager> schedulerScanManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.schedulerScanManagerProvider = schedulerScanManagerProvider;
  }

  @Override
  public VSMSettingsViewModel get() {
    // Only three of the five dependencies are constructor arguments. mPermissionUtils and
    // mSchedulerScanManager are unset when the constructor runs, so constructor code cannot rely
    // on them.
    VSMSettingsViewModel instance = newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get());
    // The static injector methods are called directly rather than through an injector object, so
    // no VSMSettingsViewModel_MembersInjector instance is created.
    VSMSettingsViewModel_MembersInjector.injectMPermissionUtils(instance, permissionUtilsProvider.get());
    VSMSettingsViewModel_MembersInjector.injectMSchedulerScanManager(instance, schedulerScanManagerProvider.get());
    // The object is returned only after both fields are written, so callers of get always receive
    // it fully populated.
    return instance;
  }

  public static VSMSettingsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<SchedulerScanManager> schedulerScanManagerProvider) {
    return new VSMSettingsViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider, permissionUtilsProvider, schedulerScanManagerProvider);
  }

  public static VSMSettingsViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager) {
    // Runs the constructor stage only; both injected fields are still unset on the returned
    // object.
    return new VSMSettingsViewModel(application, appStateManager, featureManager);
  }
}
