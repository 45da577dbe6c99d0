/*
 * Injects a ViewModelProvider.Factory into mViewModelFactory and an AppStateManager into
 * appStateManager on the fragment. Both Providers are stored at construction; injectMembers
 * resolves them one after the other and passes each result to its own static setter, which assigns
 * the field directly and can also be used alone to set just that field.
 */
package com.zenrivio.parental.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class IosEditFiltersFragment_MembersInjector implements MembersInjector<IosEditFiltersFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public IosEditFiltersFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<IosEditFiltersFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new IosEditFiltersFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(IosEditFiltersFragment instance) {
    // The factory field is written before the manager provider is asked; if that second get
    // throws, the fragment keeps the new factory and its previous appStateManager.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.parental.fragment.IosEditFiltersFragment.mViewModelFactory")
  public static void injectMViewModelFactory(IosEditFiltersFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.parental.fragment.IosEditFiltersFragment.appStateManager")
  public static void injectAppStateManager(IosEditFiltersFragment instance,
      AppStateManager appStateManager) {
    // No null check: whatever the provider gives, including null, lands in the field.
    instance.appStateManager = appStateManager;
  }
}
