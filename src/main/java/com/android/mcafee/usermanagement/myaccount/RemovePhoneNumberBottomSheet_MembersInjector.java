/*
 * Sets the two injectable fields of a RemovePhoneNumberBottomSheet, its ViewModel factory and app
 * state manager, from providers saved by the constructor or create. Each injectMembers call
 * fetches both values again, factory first, and passes each one to a public static setter that
 * writes the field directly.
 */
package com.android.mcafee.usermanagement.myaccount;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RemovePhoneNumberBottomSheet_MembersInjector implements MembersInjector<RemovePhoneNumberBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Unlike the injectors for the add, confirm and verify sheets, this one takes an app state
   * manager and no phone utilities.
   */
  private final Provider<AppStateManager> mAppStateManagerProvider;

  public RemovePhoneNumberBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> mAppStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mAppStateManagerProvider = mAppStateManagerProvider;
  }

  public static MembersInjector<RemovePhoneNumberBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> mAppStateManagerProvider) {
    return new RemovePhoneNumberBottomSheet_MembersInjector(viewModelFactoryProvider, mAppStateManagerProvider);
  }

  @Override
  public void injectMembers(RemovePhoneNumberBottomSheet instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // If the factory provider throws, this line never runs and mAppStateManager keeps its prior
    // value.
    injectMAppStateManager(instance, mAppStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.myaccount.RemovePhoneNumberBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(RemovePhoneNumberBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.myaccount.RemovePhoneNumberBottomSheet.mAppStateManager")
  public static void injectMAppStateManager(RemovePhoneNumberBottomSheet instance,
      AppStateManager mAppStateManager) {
    // The field must be reachable from this package, because it is assigned directly here rather
    // than through a method on the sheet.
    instance.mAppStateManager = mAppStateManager;
  }
}
