/*
 * Populates the viewModelFactory, mFeatureManager and commonPhoneUtils fields of a
 * CreditAlertDetailFragment. Values come from three providers supplied at construction. Each
 * injectMembers call reads them afresh through get and writes them through one static setter per
 * field.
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
public final class CreditAlertDetailFragment_MembersInjector implements MembersInjector<CreditAlertDetailFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  /**
   * The order of parameters here has no bearing on injection order, which injectMembers alone
   * decides.
   */
  public CreditAlertDetailFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  public static MembersInjector<CreditAlertDetailFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new CreditAlertDetailFragment_MembersInjector(viewModelFactoryProvider, featureManagerProvider, commonPhoneUtilsProvider);
  }

  /**
   * Fields are filled top to bottom; should featureManagerProvider.get throw, viewModelFactory is
   * already set but commonPhoneUtils is not.
   */
  @Override
  public void injectMembers(CreditAlertDetailFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditAlertDetailFragment.viewModelFactory")
  public static void injectViewModelFactory(CreditAlertDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Overwrites any earlier value without checking it, so calling this after injectMembers replaces
   * the feature manager the fragment received.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditAlertDetailFragment.mFeatureManager")
  public static void injectMFeatureManager(CreditAlertDetailFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  /**
   * Stores the argument even when null; the fragment gets no signal that a dependency is absent.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditAlertDetailFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(CreditAlertDetailFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }
}
