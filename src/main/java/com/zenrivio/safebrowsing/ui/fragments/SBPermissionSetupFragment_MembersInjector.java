/*
 * Supplies an SBPermissionSetupFragment with its CommonPhoneUtils, AppStateManager,
 * PermissionUtils and ViewModelProvider.Factory, taken from Dagger providers. Construction only
 * stores the four providers. Later, injectMembers pulls one value from each, in declaration order,
 * and passes it to a per-field static setter that assigns the fragment's field directly. Because
 * the fields are written in place, the fragment must be injected before any code reads them. A
 * null instance fails with a NullPointerException on the first assignment.
 */
package com.zenrivio.safebrowsing.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.CommonPhoneUtils;
import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SBPermissionSetupFragment_MembersInjector implements MembersInjector<SBPermissionSetupFragment> {
  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  /**
   * ViewModelProvider.Factory is the androidx interface that creates ViewModel instances, so the
   * fragment receives a factory it can hand to a ViewModelProvider.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SBPermissionSetupFragment_MembersInjector(Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SBPermissionSetupFragment> create(
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SBPermissionSetupFragment_MembersInjector(commonPhoneUtilsProvider, appStateManagerProvider, permissionUtilsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SBPermissionSetupFragment instance) {
    // Each get() is called once per injectMembers call. Injecting the same fragment twice calls
    // every provider again and overwrites all four fields.
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safebrowsing.ui.fragments.SBPermissionSetupFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(SBPermissionSetupFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }

  @InjectedFieldSignature("com.zenrivio.safebrowsing.ui.fragments.SBPermissionSetupFragment.appStateManager")
  public static void injectAppStateManager(SBPermissionSetupFragment instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.safebrowsing.ui.fragments.SBPermissionSetupFragment.mPermissionUtils")
  public static void injectMPermissionUtils(SBPermissionSetupFragment instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.zenrivio.safebrowsing.ui.fragments.SBPermissionSetupFragment.viewModelFactory")
  public static void injectViewModelFactory(SBPermissionSetupFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is assigned with no null check, so a null factory from the provider is stored as
    // is.
    instance.viewModelFactory = viewModelFactory;
  }
}
