/*
 * Fills an AllthreatResolvedSuccessFragment's ViewModelProvider.Factory and AppStateManager fields
 * from providers kept since construction. Each injectMembers call asks both providers for a value
 * and passes each value to a static setter that assigns one field.
 */
package com.zenrivio.onboarding.scan.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AllthreatResolvedSuccessFragment_MembersInjector implements MembersInjector<AllthreatResolvedSuccessFragment> {
  // This injector does not cache the value. It calls get() once per injectMembers call, so the
  // provider decides whether repeated calls return the same factory.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public AllthreatResolvedSuccessFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<AllthreatResolvedSuccessFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new AllthreatResolvedSuccessFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(AllthreatResolvedSuccessFragment instance) {
    // The factory is written before the state manager. If this first get() throws, neither field
    // is set. If the next one throws, only the factory is set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.AllthreatResolvedSuccessFragment.viewModelFactory")
  public static void injectViewModelFactory(AllthreatResolvedSuccessFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This direct assignment compiles only because the fragment field is not private. A null
    // instance throws NullPointerException.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.AllthreatResolvedSuccessFragment.mAppStateManager")
  public static void injectMAppStateManager(AllthreatResolvedSuccessFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
