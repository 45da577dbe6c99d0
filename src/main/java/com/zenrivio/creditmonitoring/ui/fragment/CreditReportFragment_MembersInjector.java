/*
 * Sets up a CreditReportFragment by filling its viewModelFactory and mFeatureManager fields. The
 * two providers are captured at construction. injectMembers pulls a value from each and writes it
 * through the matching public static setter, which may also be used on its own.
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
public final class CreditReportFragment_MembersInjector implements MembersInjector<CreditReportFragment> {
  /**
   * Not read until injectMembers; the constructor only keeps the reference.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public CreditReportFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<CreditReportFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new CreditReportFragment_MembersInjector(viewModelFactoryProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(CreditReportFragment instance) {
    // Factory first, then feature manager. A failure in the second get() leaves the factory field
    // already assigned.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditReportFragment.viewModelFactory")
  public static void injectViewModelFactory(CreditReportFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditReportFragment.mFeatureManager")
  public static void injectMFeatureManager(CreditReportFragment instance,
      FeatureManager mFeatureManager) {
    // No validation: whatever reference is passed, null included, ends up in the field.
    instance.mFeatureManager = mFeatureManager;
  }
}
