/*
 * Populates a SecureHomePlatformSettingsFragment with a ViewModelProvider.Factory, an
 * AppStateManager and a CommonPhoneUtils. One Provider per dependency is fixed when the injector
 * is built. injectMembers resolves them in that order, passing each value to a static setter that
 * writes the matching fragment field. The providers and the target fragment both come from outside
 * and this class holds no other state, so one injector can fill many fragments.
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
public final class SecureHomePlatformSettingsFragment_MembersInjector implements MembersInjector<SecureHomePlatformSettingsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  /**
   * The argument order matches DeviceDetailsFragment_MembersInjector: factory, app state, phone
   * utils; create forwards the same three providers unchanged.
   */
  public SecureHomePlatformSettingsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  public static MembersInjector<SecureHomePlatformSettingsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new SecureHomePlatformSettingsFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider, commonPhoneUtilsProvider);
  }

  @Override
  public void injectMembers(SecureHomePlatformSettingsFragment instance) {
    // Nothing here checks for an already-injected instance, so a second call reassigns all three
    // fields; if a get throws, fields set earlier in this method keep their new values.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.homeprotection.fragment.SecureHomePlatformSettingsFragment.mViewModelFactory")
  public static void injectMViewModelFactory(SecureHomePlatformSettingsFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.homeprotection.fragment.SecureHomePlatformSettingsFragment.mAppStateManager")
  public static void injectMAppStateManager(SecureHomePlatformSettingsFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  /**
   * Takes the value as a plain argument, which lets tests or a component supply a CommonPhoneUtils
   * without any Provider.
   */
  @InjectedFieldSignature("com.zenrivio.homeprotection.fragment.SecureHomePlatformSettingsFragment.mCommonPhoneUtils")
  public static void injectMCommonPhoneUtils(SecureHomePlatformSettingsFragment instance,
      CommonPhoneUtils mCommonPhoneUtils) {
    instance.mCommonPhoneUtils = mCommonPhoneUtils;
  }
}
