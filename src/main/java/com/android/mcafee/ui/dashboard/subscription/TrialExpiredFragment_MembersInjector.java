/*
 * Fills the three injectable fields of a TrialExpiredFragment from stored Dagger providers. The
 * constructor or the static create method only keeps the providers. injectMembers then calls get
 * on each provider in a fixed order: view-model factory, app state manager, phone utils. Each
 * result goes to a public static setter that writes the matching field directly, so any one field
 * can also be set on its own.
 */
package com.android.mcafee.ui.dashboard.subscription;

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
public final class TrialExpiredFragment_MembersInjector implements MembersInjector<TrialExpiredFragment> {
  /**
   * Providers are held instead of values, so no object is fetched until injection. Each
   * injectMembers call asks every provider again, and whether that yields a new or shared object
   * depends on the provider's binding.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public TrialExpiredFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  public static MembersInjector<TrialExpiredFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new TrialExpiredFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider, commonPhoneUtilsProvider);}

  @Override
  public void injectMembers(TrialExpiredFragment instance) {
    // Each get runs at injection time. If a provider throws, the fields before it are already set
    // and the ones after it are left untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  /**
   * The annotation records which field this setter writes. The assignment below requires that
   * field to be reachable from this package.
   */
  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.subscription.TrialExpiredFragment.viewModelFactory")
  public static void injectViewModelFactory(TrialExpiredFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.subscription.TrialExpiredFragment.mAppStateManager")
  public static void injectMAppStateManager(TrialExpiredFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.subscription.TrialExpiredFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(TrialExpiredFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }
}
