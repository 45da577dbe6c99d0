/*
 * Sets the ViewModelProvider.Factory and SchedulerScanManager fields of an existing
 * ScheduleScanSettingFragment. Both Providers are stored at construction and called only from
 * injectMembers, which passes each result to a public static setter for a direct field write.
 */
package com.zenrivio.vsm.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.zenrivio.vsm.ui.scan.oss.SchedulerScanManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ScheduleScanSettingFragment_MembersInjector implements MembersInjector<ScheduleScanSettingFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SchedulerScanManager> schedulerScanManagerProvider;

  /**
   * Nothing is built here; a failing binding shows up only when injectMembers calls get.
   */
  public ScheduleScanSettingFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SchedulerScanManager> schedulerScanManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulerScanManagerProvider = schedulerScanManagerProvider;
  }

  public static MembersInjector<ScheduleScanSettingFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SchedulerScanManager> schedulerScanManagerProvider) {
    return new ScheduleScanSettingFragment_MembersInjector(viewModelFactoryProvider, schedulerScanManagerProvider);
  }

  /**
   * Writes the factory first, then the scheduler manager. Each call asks both Providers again, so
   * repeated injection replaces both fields.
   */
  @Override
  public void injectMembers(ScheduleScanSettingFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMSchedulerScanManager(instance, schedulerScanManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.ScheduleScanSettingFragment.viewModelFactory")
  public static void injectViewModelFactory(ScheduleScanSettingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Can be used on its own to set only mSchedulerScanManager, for example in a test; the direct
   * assignment needs that field to be non-private.
   */
  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.ScheduleScanSettingFragment.mSchedulerScanManager")
  public static void injectMSchedulerScanManager(ScheduleScanSettingFragment instance,
      SchedulerScanManager mSchedulerScanManager) {
    instance.mSchedulerScanManager = mSchedulerScanManager;
  }
}
