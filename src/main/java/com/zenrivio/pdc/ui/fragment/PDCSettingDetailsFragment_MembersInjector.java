/*
 * Populates three fields of a PDCSettingDetailsFragment (a view-model factory, a CommonPhoneUtils
 * and an AppStateManager) through Dagger's MembersInjector contract. The constructor, or create,
 * stores one provider per dependency. injectMembers then asks each provider for a value and passes
 * it to a static setter that writes the matching field. The static setters can also be called
 * alone to set a single field without touching the other two.
 */
package com.zenrivio.pdc.ui.fragment;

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
public final class PDCSettingDetailsFragment_MembersInjector implements MembersInjector<PDCSettingDetailsFragment> {
  /**
   * One provider per injected field; each is read only when injectMembers runs, never at
   * construction.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public PDCSettingDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  /**
   * Same as the constructor, but typed as the interface, so callers see only injectMembers.
   */
  public static MembersInjector<PDCSettingDetailsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new PDCSettingDetailsFragment_MembersInjector(viewModelFactoryProvider, commonPhoneUtilsProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(PDCSettingDetailsFragment instance) {
    // Fixed order: factory, then phone utils, then state manager. If a provider throws, the fields
    // set before it keep their values and the later ones stay unset.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PDCSettingDetailsFragment.mViewModelFactory")
  public static void injectMViewModelFactory(PDCSettingDetailsFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // Each setter assigns without a null check, so a provider that returns null leaves that field
    // null.
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PDCSettingDetailsFragment.mCommonPhoneUtils")
  public static void injectMCommonPhoneUtils(PDCSettingDetailsFragment instance,
      CommonPhoneUtils mCommonPhoneUtils) {
    instance.mCommonPhoneUtils = mCommonPhoneUtils;
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PDCSettingDetailsFragment.mAppStateManager")
  public static void injectMAppStateManager(PDCSettingDetailsFragment instance,
      AppStateManager mAppStateManager) {
    // Calling a setter again overwrites the value already in the fragment's field.
    instance.mAppStateManager = mAppStateManager;
  }
}
