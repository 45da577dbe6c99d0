/*
 * Supplies the schedule fragment with a ViewModelProvider.Factory for viewModelFactory and an
 * AppStateManager for mAppStateManager. The constructor or create keeps one Provider for each;
 * injectMembers calls get on both, factory first, and passes the values to static setters that
 * write the fields without checks.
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
public final class ScreenTimeScheduleFragment_MembersInjector implements MembersInjector<ScreenTimeScheduleFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ScreenTimeScheduleFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ScreenTimeScheduleFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new ScreenTimeScheduleFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(ScreenTimeScheduleFragment instance) {
    // Every call fetches fresh values, so injecting the same fragment again overwrites both fields
    // with what the providers return now.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // If this get throws, viewModelFactory has already been replaced.
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.parental.fragment.ScreenTimeScheduleFragment.viewModelFactory")
  public static void injectViewModelFactory(ScreenTimeScheduleFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.parental.fragment.ScreenTimeScheduleFragment.mAppStateManager")
  public static void injectMAppStateManager(ScreenTimeScheduleFragment instance,
      AppStateManager mAppStateManager) {
    // Direct field write: mAppStateManager must stay non-private, and a null argument is stored as
    // is.
    instance.mAppStateManager = mAppStateManager;
  }
}
