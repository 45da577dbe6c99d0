/*
 * Sets the mPermissionUtils and mSchedulerScanManager fields on a VSMSettingsViewModel after it
 * has been built. injectMembers pulls one value from each stored provider and delegates to a
 * static setter per field. VSMSettingsViewModel_Factory reuses those static setters directly.
 */
package com.zenrivio.vsm.ui.viewmodel;

import com.android.mcafee.util.PermissionUtils;
import com.zenrivio.vsm.ui.scan.oss.SchedulerScanManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VSMSettingsViewModel_MembersInjector implements MembersInjector<VSMSettingsViewModel> {
  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<SchedulerScanManager> schedulerScanManagerProvider;

  public VSMSettingsViewModel_MembersInjector(Provider<PermissionUtils> permissionUtilsProvider,
      Provider<SchedulerScanManager> schedulerScanManagerProvider) {
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.schedulerScanManagerProvider = schedulerScanManagerProvider;
  }

  public static MembersInjector<VSMSettingsViewModel> create(
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<SchedulerScanManager> schedulerScanManagerProvider) {
    return new VSMSettingsViewModel_MembersInjector(permissionUtilsProvider, schedulerScanManagerProvider);
  }

  @Override
  public void injectMembers(VSMSettingsViewModel instance) {
    // Permission utilities are injected before the scheduler scan manager. Each call re-queries
    // both providers, so injecting the same instance twice may replace the values with different
    // objects.
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMSchedulerScanManager(instance, schedulerScanManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.viewmodel.VSMSettingsViewModel.mPermissionUtils")
  public static void injectMPermissionUtils(VSMSettingsViewModel instance,
      PermissionUtils mPermissionUtils) {
    // Direct field assignment with no null check. A null from the provider is stored as is.
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.viewmodel.VSMSettingsViewModel.mSchedulerScanManager")
  public static void injectMSchedulerScanManager(VSMSettingsViewModel instance,
      SchedulerScanManager mSchedulerScanManager) {
    // Overwrites any SchedulerScanManager the view model already held.
    instance.mSchedulerScanManager = mSchedulerScanManager;
  }
}
