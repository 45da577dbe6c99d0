/*
 * Injects a CreditReportViewPagerFragment with a view-model factory and an AppStateManager. Each
 * comes from its own provider, fetched in that order inside injectMembers. Each is written by a
 * dedicated static setter that callers can also use directly.
 */
package com.zenrivio.creditmonitoring.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CreditReportViewPagerFragment_MembersInjector implements MembersInjector<CreditReportViewPagerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Kept alongside the factory provider. The constructor and create take the two in the same order
   * as declared here.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  public CreditReportViewPagerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<CreditReportViewPagerFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new CreditReportViewPagerFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(CreditReportViewPagerFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // If this get() throws, viewModelFactory has already been assigned on the line before, while
    // mAppStateManager keeps its old value.
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditReportViewPagerFragment.viewModelFactory")
  public static void injectViewModelFactory(CreditReportViewPagerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditReportViewPagerFragment.mAppStateManager")
  public static void injectMAppStateManager(CreditReportViewPagerFragment instance,
      AppStateManager mAppStateManager) {
    // Plain assignment without checks, overwriting any value a previous injection left in the
    // field.
    instance.mAppStateManager = mAppStateManager;
  }
}
