/*
 * Supplies a DeviceDetailsFragment with its view-model factory, AppStateManager and
 * CommonPhoneUtils through Dagger's members-injection contract. Each dependency arrives as a
 * Provider held in a final field. injectMembers resolves the three providers in turn and routes
 * each value through a matching static method that assigns the fragment field. Because the
 * assignment is direct, those fields must be visible to this package rather than private.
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
public final class DeviceDetailsFragment_MembersInjector implements MembersInjector<DeviceDetailsFragment> {
  /**
   * All three providers have distinct types, so passing them to the constructor or create in the
   * wrong order is caught at compile time.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public DeviceDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  public static MembersInjector<DeviceDetailsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new DeviceDetailsFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider, commonPhoneUtilsProvider);
  }

  @Override
  public void injectMembers(DeviceDetailsFragment instance) {
    // Each get is called once per injectMembers call; injecting the same fragment twice overwrites
    // the fields with whatever the providers return the second time.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.homeprotection.fragment.DeviceDetailsFragment.mViewModelFactory")
  public static void injectMViewModelFactory(DeviceDetailsFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.homeprotection.fragment.DeviceDetailsFragment.mAppStateManager")
  public static void injectMAppStateManager(DeviceDetailsFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  /**
   * Can also be called on its own, for example to replace only the phone utilities on an existing
   * fragment; it does not check the argument, so null is stored as given.
   */
  @InjectedFieldSignature("com.zenrivio.homeprotection.fragment.DeviceDetailsFragment.mCommonPhoneUtils")
  public static void injectMCommonPhoneUtils(DeviceDetailsFragment instance,
      CommonPhoneUtils mCommonPhoneUtils) {
    instance.mCommonPhoneUtils = mCommonPhoneUtils;
  }
}
