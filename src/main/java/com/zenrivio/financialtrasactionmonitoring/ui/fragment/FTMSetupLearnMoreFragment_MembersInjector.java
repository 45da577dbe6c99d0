/*
 * Fills an FTMSetupLearnMoreFragment's view model factory and AppStateManager fields. Each
 * injectMembers call fetches one value from each stored provider, factory first, and passes it to
 * the matching public static setter. The setters write the fields directly, so both fields must be
 * non-private within this package. The setters can also be called one at a time to set a single
 * field.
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
public final class FTMSetupLearnMoreFragment_MembersInjector implements MembersInjector<FTMSetupLearnMoreFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Queried once per injection; whether repeated calls return the same AppStateManager depends on
   * how the provider is bound.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  public FTMSetupLearnMoreFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<FTMSetupLearnMoreFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new FTMSetupLearnMoreFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(FTMSetupLearnMoreFragment instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    // Reached only if the factory provider returned normally; a throw there leaves
    // mAppStateManager unset.
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.FTMSetupLearnMoreFragment.mViewModelFactory")
  public static void injectMViewModelFactory(FTMSetupLearnMoreFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.FTMSetupLearnMoreFragment.mAppStateManager")
  public static void injectMAppStateManager(FTMSetupLearnMoreFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
