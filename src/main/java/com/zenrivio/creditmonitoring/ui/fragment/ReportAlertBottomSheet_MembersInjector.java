/*
 * Gives a ReportAlertBottomSheet its viewModelFactory and mFeatureManager fields. Each
 * injectMembers call resolves both Providers afresh, factory first, and writes the values through
 * the two static methods. The same injector can therefore be reused for any number of sheets.
 */
package com.zenrivio.creditmonitoring.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReportAlertBottomSheet_MembersInjector implements MembersInjector<ReportAlertBottomSheet> {
  /**
   * Held but not resolved until injectMembers needs a value.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public ReportAlertBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  /**
   * Same as calling the constructor, but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<ReportAlertBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new ReportAlertBottomSheet_MembersInjector(viewModelFactoryProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(ReportAlertBottomSheet instance) {
    // A null instance makes the first static call throw on the field write, after the factory
    // Provider has already been asked for a value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.ReportAlertBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(ReportAlertBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Also callable on its own to replace just the FeatureManager field. No null check is made, so
   * null is stored if passed.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.ReportAlertBottomSheet.mFeatureManager")
  public static void injectMFeatureManager(ReportAlertBottomSheet instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }
}
