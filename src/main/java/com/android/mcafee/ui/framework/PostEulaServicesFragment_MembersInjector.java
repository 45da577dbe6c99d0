/*
 * Fills four dependency fields on an existing PostEulaServicesFragment from Dagger Providers: the
 * view model factory, phone utilities, ledger manager and app state manager. injectMembers fetches
 * each value from its Provider and hands it to one static setter per field, and those setters can
 * also be called alone with ready values. Nothing here creates the fragment; its owner must call
 * injectMembers before the fragment reads these fields.
 */
package com.android.mcafee.ui.framework;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PostEulaServicesFragment_MembersInjector implements MembersInjector<PostEulaServicesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Stores the Providers unresolved; no dependency is looked up until injectMembers runs.
   */
  public PostEulaServicesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<PostEulaServicesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    // Arguments pass straight through in the same order, so callers keep the view model factory,
    // phone utilities, ledger and app state order.
    return new PostEulaServicesFragment_MembersInjector(viewModelFactoryProvider, commonPhoneUtilsProvider, ledgerManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(PostEulaServicesFragment instance) {
    // Fields are set one after another; if a later Provider throws, the fields assigned before it
    // stay set and the rest keep whatever they held.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.framework.PostEulaServicesFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(PostEulaServicesFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    // Each setter writes its field directly, so the target field must be non-private and stay in
    // this package for this class to compile.
    instance.commonPhoneUtils = commonPhoneUtils;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.framework.PostEulaServicesFragment.mAppStateManager")
  public static void injectMAppStateManager(PostEulaServicesFragment instance,
      AppStateManager appStateManager) {
    instance.mAppStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.framework.PostEulaServicesFragment.mLedgerManager")
  public static void injectMLedgerManager(PostEulaServicesFragment instance,
      LedgerManager ledgerManager) {
    instance.mLedgerManager = ledgerManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.framework.PostEulaServicesFragment.viewModelFactory")
  public static void injectViewModelFactory(PostEulaServicesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
