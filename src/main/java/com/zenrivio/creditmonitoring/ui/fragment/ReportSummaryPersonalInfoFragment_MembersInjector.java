/*
 * Assigns the viewModelFactory and mFeatureManager fields of a ReportSummaryPersonalInfoFragment.
 * Values are taken from Providers given at construction. injectMembers calls get on the factory
 * Provider, then on the FeatureManager Provider, and passes each result to its static inject
 * method for a direct field write.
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
public final class ReportSummaryPersonalInfoFragment_MembersInjector implements MembersInjector<ReportSummaryPersonalInfoFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Accepts the Providers as given; both must be non-null for injectMembers to run without a
   * NullPointerException.
   */
  public ReportSummaryPersonalInfoFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<ReportSummaryPersonalInfoFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new ReportSummaryPersonalInfoFragment_MembersInjector(viewModelFactoryProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(ReportSummaryPersonalInfoFragment instance) {
    // A null instance makes the first static call throw when writing the field, after the factory
    // Provider has already been queried.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.ReportSummaryPersonalInfoFragment.viewModelFactory")
  public static void injectViewModelFactory(ReportSummaryPersonalInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The annotation gives the fully qualified name of the field written below.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.ReportSummaryPersonalInfoFragment.mFeatureManager")
  public static void injectMFeatureManager(ReportSummaryPersonalInfoFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }
}
