/*
 * Fills the two injected fields of a TroubleshootFragment, its app state manager and its ViewModel
 * factory, from providers stored at construction. injectMembers fetches one value from each and
 * writes it through a static setter that assigns the field directly, so both fields must stay
 * reachable from this package.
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
public final class TroubleshootFragment_MembersInjector implements MembersInjector<TroubleshootFragment> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TroubleshootFragment_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TroubleshootFragment> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TroubleshootFragment_MembersInjector(appStateManagerProvider, viewModelFactoryProvider);}

  @Override
  public void injectMembers(TroubleshootFragment instance) {
    // The app state manager is fetched and set before the ViewModel factory; each provider's get
    // runs once per injectMembers call, and if the first throws, the second field is left
    // untouched.
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.settings.TroubleshootFragment.mAppStateManager")
  public static void injectMAppStateManager(TroubleshootFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.settings.TroubleshootFragment.mViewModelFactory")
  public static void injectMViewModelFactory(TroubleshootFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // Overwrites any value already in the field; calling this on its own changes only the
    // ViewModel factory.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
