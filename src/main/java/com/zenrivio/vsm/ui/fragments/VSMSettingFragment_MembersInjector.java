/*
 * Sets the view-model factory, ledger manager and config manager fields of a VSMSettingFragment.
 * The three providers are stored at construction and form the injector's whole state;
 * injectMembers asks each for a value in that order and hands it to a static setter that makes one
 * field assignment, so the same injector can fill any number of fragments.
 */
package com.zenrivio.vsm.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.providers.ConfigManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VSMSettingFragment_MembersInjector implements MembersInjector<VSMSettingFragment> {
  // Stored as given; a null provider only fails when injectMembers calls get on it.
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<LedgerManager> mLedgerManagerProvider;

  private final Provider<ConfigManager> mConfigManagerProvider;

  public VSMSettingFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<LedgerManager> mLedgerManagerProvider,
      Provider<ConfigManager> mConfigManagerProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mLedgerManagerProvider = mLedgerManagerProvider;
    this.mConfigManagerProvider = mConfigManagerProvider;
  }

  public static MembersInjector<VSMSettingFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<LedgerManager> mLedgerManagerProvider,
      Provider<ConfigManager> mConfigManagerProvider) {
    return new VSMSettingFragment_MembersInjector(mViewModelFactoryProvider, mLedgerManagerProvider, mConfigManagerProvider);
  }

  @Override
  public void injectMembers(VSMSettingFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMLedgerManager(instance, mLedgerManagerProvider.get());
    injectMConfigManager(instance, mConfigManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.VSMSettingFragment.mViewModelFactory")
  public static void injectMViewModelFactory(VSMSettingFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.VSMSettingFragment.mLedgerManager")
  public static void injectMLedgerManager(VSMSettingFragment instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  // The annotation names the field written here; the two must stay in step, and the field must
  // stay reachable from this package.
  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.VSMSettingFragment.mConfigManager")
  public static void injectMConfigManager(VSMSettingFragment instance,
      ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }
}
