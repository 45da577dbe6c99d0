/*
 * Supplies the non-credit loan alert detail fragment with a phone utility object, a feature
 * manager and a view-model factory. The three providers are stored when the injector is built.
 * Each injectMembers call asks each provider for a value and writes it into the fragment through a
 * public static setter. Because the setters are public, a single field can be set directly. The
 * fragment must be injected before these fields are read.
 */
package com.zenrivio.creditmonitoring.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NonCreditLoanAlertDetailFragment_MembersInjector implements MembersInjector<NonCreditLoanAlertDetailFragment> {
  /**
   * Kept unresolved; get() is called afresh on every injectMembers call.
   */
  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NonCreditLoanAlertDetailFragment_MembersInjector(
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NonCreditLoanAlertDetailFragment> create(
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Static factory that forwards its three providers to the constructor in the same order.
    return new NonCreditLoanAlertDetailFragment_MembersInjector(commonPhoneUtilsProvider, featureManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NonCreditLoanAlertDetailFragment instance) {
    // Phone utils first, then the feature manager, then the factory; if a get() call throws,
    // everything after it is skipped.
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.NonCreditLoanAlertDetailFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(NonCreditLoanAlertDetailFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    // Assigns a field the fragment must expose at package level; null values are not rejected.
    instance.commonPhoneUtils = commonPhoneUtils;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.NonCreditLoanAlertDetailFragment.mFeatureManager")
  public static void injectMFeatureManager(NonCreditLoanAlertDetailFragment instance,
      FeatureManager mFeatureManager) {
    // Stores the feature manager as given, null included.
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.NonCreditLoanAlertDetailFragment.viewModelFactory")
  public static void injectViewModelFactory(NonCreditLoanAlertDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A null instance fails at this assignment with a NullPointerException.
    instance.viewModelFactory = viewModelFactory;
  }
}
