/*
 * Supplies a TransactionMonitoringAllAccountsListFragment with three dependencies: a view-model
 * factory, the entitled features and the app state manager. The constructor or create stores one
 * provider per dependency. injectMembers asks each provider in turn and passes the value to the
 * matching static setter, which writes the fragment's field. The order is factory, entitled
 * features, then state manager, and a provider that throws halts the sequence with the later
 * fields left as they were.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.entitlement.EntitledFeatures;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TransactionMonitoringAllAccountsListFragment_MembersInjector implements MembersInjector<TransactionMonitoringAllAccountsListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Read once per injectMembers call; its value goes to the fragment's entitledFeatures field.
   */
  private final Provider<EntitledFeatures> entitledFeaturesProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public TransactionMonitoringAllAccountsListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EntitledFeatures> entitledFeaturesProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.entitledFeaturesProvider = entitledFeaturesProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<TransactionMonitoringAllAccountsListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EntitledFeatures> entitledFeaturesProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    // Argument order must match the constructor: factory, entitled features, app state manager.
    // All three provider types differ, so a swap would not compile.
    return new TransactionMonitoringAllAccountsListFragment_MembersInjector(viewModelFactoryProvider, entitledFeaturesProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(TransactionMonitoringAllAccountsListFragment instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectEntitledFeatures(instance, entitledFeaturesProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringAllAccountsListFragment.mViewModelFactory")
  public static void injectMViewModelFactory(TransactionMonitoringAllAccountsListFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  /**
   * Unlike the other two setters, this one targets a field without the m prefix, as the
   * annotation's full field name records.
   */
  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringAllAccountsListFragment.entitledFeatures")
  public static void injectEntitledFeatures(TransactionMonitoringAllAccountsListFragment instance,
      EntitledFeatures entitledFeatures) {
    instance.entitledFeatures = entitledFeatures;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringAllAccountsListFragment.mAppStateManager")
  public static void injectMAppStateManager(TransactionMonitoringAllAccountsListFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
