/*
 * Fills an AccountSummaryDetailsFragment's view model factory and AppStateManager fields. create
 * wraps the two providers in an injector. injectMembers then draws one value from each, factory
 * first, and hands each to its static setter, which writes the fragment's field directly. The
 * setters are public and static, so either field can also be set on its own without building an
 * injector.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AccountSummaryDetailsFragment_MembersInjector implements MembersInjector<AccountSummaryDetailsFragment> {
  /**
   * Read at every injection, so a fragment injected twice gets whatever the provider returns on
   * the second call.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public AccountSummaryDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    // Neither provider is called here, so construction succeeds even if a dependency cannot yet be
    // built.
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<AccountSummaryDetailsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new AccountSummaryDetailsFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(AccountSummaryDetailsFragment instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    // Runs only after the factory is assigned. If the factory provider throws, mAppStateManager is
    // left untouched.
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.AccountSummaryDetailsFragment.mViewModelFactory")
  public static void injectMViewModelFactory(AccountSummaryDetailsFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.AccountSummaryDetailsFragment.mAppStateManager")
  public static void injectMAppStateManager(AccountSummaryDetailsFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
