/*
 * Fills three fields that a ConnectingDeviceFragment declares for injection: an AppStateManager, a
 * ViewModelProvider.Factory and a CommonPhoneUtils. The constructor and create store one Provider
 * per field. injectMembers then asks each provider for a value and passes it to a static setter
 * that writes the field directly. The setters are public and static, so a Dagger component can
 * also fill the fields itself without building this injector.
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
public final class ConnectingDeviceFragment_MembersInjector implements MembersInjector<ConnectingDeviceFragment> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  /**
   * Provider arguments are stored as given, with no null check; a null provider fails only when
   * injectMembers calls get on it.
   */
  public ConnectingDeviceFragment_MembersInjector(Provider<AppStateManager> appStateManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  public static MembersInjector<ConnectingDeviceFragment> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new ConnectingDeviceFragment_MembersInjector(appStateManagerProvider, viewModelFactoryProvider, commonPhoneUtilsProvider);
  }

  @Override
  public void injectMembers(ConnectingDeviceFragment instance) {
    // Fields are set in the order the providers were declared, app state first and phone utils
    // last. Each get happens right before its assignment, so a provider that throws leaves the
    // later fields at their previous values.
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.homeprotection.fragment.ConnectingDeviceFragment.mAppStateManager")
  public static void injectMAppStateManager(ConnectingDeviceFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.homeprotection.fragment.ConnectingDeviceFragment.mViewModelFactory")
  public static void injectMViewModelFactory(ConnectingDeviceFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.homeprotection.fragment.ConnectingDeviceFragment.mCommonPhoneUtils")
  public static void injectMCommonPhoneUtils(ConnectingDeviceFragment instance,
      CommonPhoneUtils mCommonPhoneUtils) {
    instance.mCommonPhoneUtils = mCommonPhoneUtils;
  }
}
