/*
 * Fills four dependency fields of a PDCAddOrEditLocationFragment: the view-model factory,
 * ConfigManager, AppStateManager and CommonPhoneUtils. The four providers are captured once, by
 * the constructor or create, and kept for the life of the injector. Each injectMembers call then
 * asks every provider for a value and hands it to the matching static setter. The setters write
 * straight to the fragment's fields, so those fields must be visible within this package, and any
 * setter can also be called alone to set one field by hand.
 */
package com.zenrivio.pdc.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * QualifierMetadata lists no qualifiers, so each of the four fields is matched by its type alone.
 */
@DaggerGenerated
@QualifierMetadata
public final class PDCAddOrEditLocationFragment_MembersInjector implements MembersInjector<PDCAddOrEditLocationFragment> {
  /**
   * Consulted again on every injectMembers call, not once at construction.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public PDCAddOrEditLocationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.configManagerProvider = configManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  public static MembersInjector<PDCAddOrEditLocationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new PDCAddOrEditLocationFragment_MembersInjector(viewModelFactoryProvider, configManagerProvider, appStateManagerProvider, commonPhoneUtilsProvider);
  }

  @Override
  public void injectMembers(PDCAddOrEditLocationFragment instance) {
    // Values are fetched in field order. If the third get() throws, mViewModelFactory and
    // mConfigManager are already set, while mAppStateManager and mCommonPhoneUtils stay unset.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  /**
   * Records which fragment field this setter fills, so it has to keep matching that field's name.
   */
  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PDCAddOrEditLocationFragment.mViewModelFactory")
  public static void injectMViewModelFactory(PDCAddOrEditLocationFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PDCAddOrEditLocationFragment.mConfigManager")
  public static void injectMConfigManager(PDCAddOrEditLocationFragment instance,
      ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PDCAddOrEditLocationFragment.mAppStateManager")
  public static void injectMAppStateManager(PDCAddOrEditLocationFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PDCAddOrEditLocationFragment.mCommonPhoneUtils")
  public static void injectMCommonPhoneUtils(PDCAddOrEditLocationFragment instance,
      CommonPhoneUtils mCommonPhoneUtils) {
    instance.mCommonPhoneUtils = mCommonPhoneUtils;
  }
}
