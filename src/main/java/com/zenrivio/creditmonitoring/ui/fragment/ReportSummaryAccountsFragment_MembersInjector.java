/*
 * Sets the view model factory and FeatureManager on a ReportSummaryAccountsFragment. injectMembers
 * is the entry point: it evaluates viewModelFactoryProvider.get() and then
 * featureManagerProvider.get(), and each result goes to a static setter that writes one field. The
 * Providers themselves never change after construction.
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
public final class ReportSummaryAccountsFragment_MembersInjector implements MembersInjector<ReportSummaryAccountsFragment> {
  /**
   * Final, so every injection through this injector draws from the same Provider.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public ReportSummaryAccountsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<ReportSummaryAccountsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new ReportSummaryAccountsFragment_MembersInjector(viewModelFactoryProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(ReportSummaryAccountsFragment instance) {
    // Calling injectMembers twice on one fragment asks both Providers again and overwrites both
    // fields with whatever they return.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.ReportSummaryAccountsFragment.viewModelFactory")
  public static void injectViewModelFactory(ReportSummaryAccountsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Takes the value as a parameter instead of a Provider, so the caller decides exactly what is
   * stored.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.ReportSummaryAccountsFragment.mFeatureManager")
  public static void injectMFeatureManager(ReportSummaryAccountsFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }
}
