/*
 * Injects a CreditAlertDetailsEnhancedFragment with three dependencies, in the order view-model
 * factory, CommonPhoneUtils, FeatureManager. The injector owns only the final provider references.
 * All per-fragment state ends up in the fragment's own fields, written by the static setters that
 * injectMembers drives.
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
public final class CreditAlertDetailsEnhancedFragment_MembersInjector implements MembersInjector<CreditAlertDetailsEnhancedFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public CreditAlertDetailsEnhancedFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  /**
   * Equivalent to calling the constructor with the same three providers; a new injector is
   * returned each time.
   */
  public static MembersInjector<CreditAlertDetailsEnhancedFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new CreditAlertDetailsEnhancedFragment_MembersInjector(viewModelFactoryProvider, commonPhoneUtilsProvider, featureManagerProvider);
  }

  /**
   * A null fragment still triggers viewModelFactoryProvider.get, because the argument is evaluated
   * before the setter dereferences instance and throws NullPointerException.
   */
  @Override
  public void injectMembers(CreditAlertDetailsEnhancedFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  /**
   * Plain field write with no check; viewModelFactory must be accessible from this package.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditAlertDetailsEnhancedFragment.viewModelFactory")
  public static void injectViewModelFactory(CreditAlertDetailsEnhancedFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditAlertDetailsEnhancedFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(CreditAlertDetailsEnhancedFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }

  /**
   * This is the last field set during injectMembers, so it is the one left unset if any earlier
   * provider fails.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditAlertDetailsEnhancedFragment.mFeatureManager")
  public static void injectMFeatureManager(CreditAlertDetailsEnhancedFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }
}
