/*
 * Fills the four dependency fields of an AccountFreezesFragment from javax.inject providers held
 * by one injector object. The providers are handed in once, through the constructor or create.
 * Each injectMembers call then pulls one value from every provider and writes it straight into the
 * fragment's field through a matching static setter. The static setters also work alone, writing
 * one field without touching the providers.
 */
package com.zenrivio.creditmonitoring.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Holds no state beyond the four final providers, so one injector can serve any number of
 * fragments; each fragment gets whatever the providers return at the moment it is injected.
 */
@QualifierMetadata
@DaggerGenerated
public final class AccountFreezesFragment_MembersInjector implements MembersInjector<AccountFreezesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * No provider is checked here; a null one is stored as is and fails only later, with a
   * NullPointerException when injectMembers calls get on it.
   */
  public AccountFreezesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<AccountFreezesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new AccountFreezesFragment_MembersInjector(viewModelFactoryProvider, featureManagerProvider, okHttpConnectionsProvider, appStateManagerProvider);
  }

  /**
   * Runs the four setters in the order below, calling get on each provider just before its field
   * is written; if a get throws, the fields after it keep their old values.
   */
  @Override
  public void injectMembers(AccountFreezesFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMOkHttpConnections(instance, okHttpConnectionsProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  /**
   * The annotation names the exact field this method writes; that field must not be private, since
   * it is assigned directly from another class in the same package, and a null argument is stored
   * without checks.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.AccountFreezesFragment.viewModelFactory")
  public static void injectViewModelFactory(AccountFreezesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.AccountFreezesFragment.mFeatureManager")
  public static void injectMFeatureManager(AccountFreezesFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.AccountFreezesFragment.mOkHttpConnections")
  public static void injectMOkHttpConnections(AccountFreezesFragment instance,
      OkHttpConnections mOkHttpConnections) {
    instance.mOkHttpConnections = mOkHttpConnections;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.AccountFreezesFragment.mAppStateManager")
  public static void injectMAppStateManager(AccountFreezesFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
