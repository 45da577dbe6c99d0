/*
 * Fills three fields of a PDCProfileSetUpFragment: the view-model factory, ConfigManager and
 * AppStateManager. The providers are fixed at construction. injectMembers fetches one value from
 * each per call, in that order, and hands each value to its static setter. The setters assign the
 * fragment's fields directly and are public, so a single field can be set by hand when a full
 * injection is not wanted.
 */
package com.zenrivio.pdc.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PDCProfileSetUpFragment_MembersInjector implements MembersInjector<PDCProfileSetUpFragment> {
  /**
   * The three provider fields are final and set only in the constructor, so an injector always
   * feeds from the same providers.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public PDCProfileSetUpFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.configManagerProvider = configManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<PDCProfileSetUpFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new PDCProfileSetUpFragment_MembersInjector(viewModelFactoryProvider, configManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(PDCProfileSetUpFragment instance) {
    // The three fetches happen in sequence, so a failure in the ConfigManager get() leaves only
    // mViewModelFactory set. A second injectMembers call replaces all three fields.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PDCProfileSetUpFragment.mViewModelFactory")
  public static void injectMViewModelFactory(PDCProfileSetUpFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  /**
   * Stores whatever value is passed, null included.
   */
  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PDCProfileSetUpFragment.mConfigManager")
  public static void injectMConfigManager(PDCProfileSetUpFragment instance,
      ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PDCProfileSetUpFragment.mAppStateManager")
  public static void injectMAppStateManager(PDCProfileSetUpFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
