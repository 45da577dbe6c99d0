/*
 * Fills the two injected fields of an AboutUsFragment, its ViewModel factory and its app state
 * manager, from Dagger providers held since construction. injectMembers asks each provider for one
 * value and passes it to a static setter, which writes the matching field directly. The static
 * setters can also be called on their own to set a single field without touching the other.
 */
package com.android.mcafee.ui.dashboard.settings;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AboutUsFragment_MembersInjector implements MembersInjector<AboutUsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public AboutUsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<AboutUsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new AboutUsFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);}

  /**
   * Each call fetches one value per provider, the ViewModel factory first and then the app state
   * manager, and overwrites whatever the fields held before.
   */
  @Override
  public void injectMembers(AboutUsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.settings.AboutUsFragment.viewModelFactory")
  public static void injectViewModelFactory(AboutUsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct field write, which compiles only because the field is not private and this class is
    // in the fragment's package.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.settings.AboutUsFragment.mAppStateManager")
  public static void injectMAppStateManager(AboutUsFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
