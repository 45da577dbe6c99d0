/*
 * Injects a WebCategoryFiltersFragment with two fields, its ViewModelProvider.Factory and its
 * AppStateManager; no CommonPhoneUtils is involved. Providers for both are stored when the
 * injector is created. injectMembers reads the factory provider first, then the app state
 * provider, and assigns each result to the fragment through a static setter.
 */
package com.zenrivio.homeprotection.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WebCategoryFiltersFragment_MembersInjector implements MembersInjector<WebCategoryFiltersFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * The two arguments differ in type, so swapping them at the constructor or create fails to
   * compile; a null provider is accepted here and fails only on get.
   */
  public WebCategoryFiltersFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<WebCategoryFiltersFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new WebCategoryFiltersFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(WebCategoryFiltersFragment instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.homeprotection.fragment.WebCategoryFiltersFragment.mViewModelFactory")
  public static void injectMViewModelFactory(WebCategoryFiltersFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  /**
   * Writes the field directly and returns nothing; any earlier AppStateManager on the fragment is
   * replaced.
   */
  @InjectedFieldSignature("com.zenrivio.homeprotection.fragment.WebCategoryFiltersFragment.mAppStateManager")
  public static void injectMAppStateManager(WebCategoryFiltersFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
