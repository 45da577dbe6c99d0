/*
 * Fills two injected fields of TransactionMonitoringFailureFragment: a view-model factory and an
 * AppStateManager. The injector keeps the providers given to create or the constructor. Each
 * injectMembers call takes one value from each provider and passes it to a static setter, which
 * assigns the field directly. The static setters can also be called alone to set one field without
 * going through a provider.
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
public final class TransactionMonitoringFailureFragment_MembersInjector implements MembersInjector<TransactionMonitoringFailureFragment> {
  /**
   * This provider is queried on every injectMembers call, so each injected fragment gets whatever
   * it returns at that moment.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public TransactionMonitoringFailureFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<TransactionMonitoringFailureFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new TransactionMonitoringFailureFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  /**
   * The factory is assigned before the state manager. If the second provider throws,
   * mViewModelFactory is already set and mAppStateManager stays null.
   */
  @Override
  public void injectMembers(TransactionMonitoringFailureFragment instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  /**
   * The annotation records the full name of the fragment field this setter writes.
   */
  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringFailureFragment.mViewModelFactory")
  public static void injectMViewModelFactory(TransactionMonitoringFailureFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // This plain field write needs mViewModelFactory to be non-private in the same package. A null
    // instance throws NullPointerException here.
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringFailureFragment.mAppStateManager")
  public static void injectMAppStateManager(TransactionMonitoringFailureFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
