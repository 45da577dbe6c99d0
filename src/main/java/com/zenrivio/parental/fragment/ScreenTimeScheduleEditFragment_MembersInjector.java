/*
 * Injects three dependencies into the schedule edit fragment: a ViewModelProvider.Factory, a
 * ScreenTimeScheduleEditAdapter and an AppStateManager. The three Providers are stored when the
 * injector is built, and each injectMembers call resolves them in turn, handing each value to a
 * static setter that assigns the matching field directly. The static setters can also be called on
 * their own to set a single field without any provider.
 */
package com.zenrivio.parental.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.parental.adapter.ScreenTimeScheduleEditAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ScreenTimeScheduleEditFragment_MembersInjector implements MembersInjector<ScreenTimeScheduleEditFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Asked once per injection, so each injected fragment receives whatever adapter the provider
   * returns then; whether two fragments share one adapter depends on the provider's binding.
   */
  private final Provider<ScreenTimeScheduleEditAdapter> adapterProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ScreenTimeScheduleEditFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ScreenTimeScheduleEditAdapter> adapterProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ScreenTimeScheduleEditFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ScreenTimeScheduleEditAdapter> adapterProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new ScreenTimeScheduleEditFragment_MembersInjector(viewModelFactoryProvider, adapterProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(ScreenTimeScheduleEditFragment instance) {
    // Assignment order is factory, adapter, manager; an exception from any get stops the sequence,
    // leaving later fields untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.parental.fragment.ScreenTimeScheduleEditFragment.viewModelFactory")
  public static void injectViewModelFactory(ScreenTimeScheduleEditFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.parental.fragment.ScreenTimeScheduleEditFragment.adapter")
  public static void injectAdapter(ScreenTimeScheduleEditFragment instance,
      ScreenTimeScheduleEditAdapter adapter) {
    // Replaces any adapter already in the field, so injecting twice swaps the adapter the fragment
    // holds.
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.zenrivio.parental.fragment.ScreenTimeScheduleEditFragment.appStateManager")
  public static void injectAppStateManager(ScreenTimeScheduleEditFragment instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }
}
