/*
 * Gives a HomeProtectionFragment its AppStateManager, CommonPhoneUtils and
 * ViewModelProvider.Factory by field injection. Three final Provider fields are captured at
 * construction. Each injectMembers call draws one value from every provider and writes it into the
 * fragment through the static setter for that field. The setters do the whole job of assignment,
 * so code that already holds the values can call them directly without this class.
 */
package com.zenrivio.homeprotection.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class HomeProtectionFragment_MembersInjector implements MembersInjector<HomeProtectionFragment> {
  /**
   * Providers are kept rather than resolved values, so nothing is obtained until injectMembers
   * runs, and each run fetches fresh results from them.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HomeProtectionFragment_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HomeProtectionFragment> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HomeProtectionFragment_MembersInjector(appStateManagerProvider, commonPhoneUtilsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HomeProtectionFragment instance) {
    // Assignments follow declaration order: app state, phone utils, then the factory. An exception
    // from any get stops the sequence, leaving later fields unset on a first injection.
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.homeprotection.fragment.HomeProtectionFragment.mAppStateManager")
  public static void injectMAppStateManager(HomeProtectionFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.homeprotection.fragment.HomeProtectionFragment.mCommonPhoneUtils")
  public static void injectMCommonPhoneUtils(HomeProtectionFragment instance,
      CommonPhoneUtils mCommonPhoneUtils) {
    instance.mCommonPhoneUtils = mCommonPhoneUtils;
  }

  /**
   * Overwrites any factory the fragment already held; the value is stored without a null check.
   */
  @InjectedFieldSignature("com.zenrivio.homeprotection.fragment.HomeProtectionFragment.mViewModelFactory")
  public static void injectMViewModelFactory(HomeProtectionFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
