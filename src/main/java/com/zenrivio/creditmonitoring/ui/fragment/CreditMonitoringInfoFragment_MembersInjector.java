/*
 * Supplies a CreditMonitoringInfoFragment with its view-model factory and its AppStateManager. The
 * two providers are held from construction. injectMembers pulls one value from each, in field
 * order, and writes it through the static setter for that field, which callers may also use alone.
 */
package com.zenrivio.creditmonitoring.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CreditMonitoringInfoFragment_MembersInjector implements MembersInjector<CreditMonitoringInfoFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Paired with the second setter. The constructor and create take the providers in the same order
   * as these fields.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  public CreditMonitoringInfoFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<CreditMonitoringInfoFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new CreditMonitoringInfoFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(CreditMonitoringInfoFragment instance) {
    // Passing a null instance fails with a NullPointerException in the setter, after the
    // provider's get() has already run.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringInfoFragment.viewModelFactory")
  public static void injectViewModelFactory(CreditMonitoringInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringInfoFragment.mAppStateManager")
  public static void injectMAppStateManager(CreditMonitoringInfoFragment instance,
      AppStateManager mAppStateManager) {
    // Stores the value as given, null included. Calling it twice simply overwrites the earlier
    // value.
    instance.mAppStateManager = mAppStateManager;
  }
}
