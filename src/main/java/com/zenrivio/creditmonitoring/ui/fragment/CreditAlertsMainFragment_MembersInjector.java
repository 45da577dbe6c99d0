/*
 * Fills four fields of a CreditAlertsMainFragment: CommonPhoneUtils, the view-model factory,
 * FeatureManager and AppStateManager. The injector keeps one provider per field, all supplied
 * together at construction. Each injectMembers call walks them in that fixed order, pulling a
 * value and passing it to the static setter that assigns the field.
 */
package com.zenrivio.creditmonitoring.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CreditAlertsMainFragment_MembersInjector implements MembersInjector<CreditAlertsMainFragment> {
  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Provider order here matches create; the four types differ, so a swapped argument fails to
   * compile rather than misassigning a field.
   */
  public CreditAlertsMainFragment_MembersInjector(
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  /**
   * Builds a fresh injector from the four providers; nothing is shared between results.
   */
  public static MembersInjector<CreditAlertsMainFragment> create(
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new CreditAlertsMainFragment_MembersInjector(commonPhoneUtilsProvider, viewModelFactoryProvider, featureManagerProvider, appStateManagerProvider);
  }

  /**
   * Four get calls happen in sequence per injection; an exception from any provider leaves every
   * later field with its prior value.
   */
  @Override
  public void injectMembers(CreditAlertsMainFragment instance) {
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
  }

  /**
   * Assigns commonPhoneUtils as passed, null included; the field must be non-private for this
   * write from another class.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditAlertsMainFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(CreditAlertsMainFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditAlertsMainFragment.viewModelFactory")
  public static void injectViewModelFactory(CreditAlertsMainFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditAlertsMainFragment.mFeatureManager")
  public static void injectMFeatureManager(CreditAlertsMainFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  /**
   * The annotation string names appStateManager, the field written below, so renaming that field
   * in the fragment requires this method and its annotation to follow.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditAlertsMainFragment.appStateManager")
  public static void injectAppStateManager(CreditAlertsMainFragment instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }
}
