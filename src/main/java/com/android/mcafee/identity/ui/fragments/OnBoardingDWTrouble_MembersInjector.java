/*
 * Injects a ViewModelProvider.Factory and an AppStateManager into an OnBoardingDWTrouble. The
 * constructor only records the two providers. Each injectMembers call then asks each provider for
 * a value and assigns the values, factory first, through static setters that reach the fields
 * directly.
 */
package com.android.mcafee.identity.ui.fragments;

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
public final class OnBoardingDWTrouble_MembersInjector implements MembersInjector<OnBoardingDWTrouble> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // Stored as a provider so the state manager is looked up at injection time, and again on every
  // later injection of another or the same instance.
  private final Provider<AppStateManager> appStateManagerProvider;

  public OnBoardingDWTrouble_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<OnBoardingDWTrouble> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new OnBoardingDWTrouble_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(OnBoardingDWTrouble instance) {
    // A second call on the same instance fetches both values again and overwrites both fields. If
    // the first get throws, neither field is touched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.OnBoardingDWTrouble.viewModelFactory")
  public static void injectViewModelFactory(OnBoardingDWTrouble instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.OnBoardingDWTrouble.mAppStateManager")
  public static void injectMAppStateManager(OnBoardingDWTrouble instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
