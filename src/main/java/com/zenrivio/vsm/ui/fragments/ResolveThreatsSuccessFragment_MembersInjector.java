/*
 * Sets the two dependency fields of an existing ResolveThreatsSuccessFragment. It gets both values
 * from Providers held by the injector on every injectMembers call and writes them through public
 * static setters that can also be used one at a time.
 */
package com.zenrivio.vsm.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ResolveThreatsSuccessFragment_MembersInjector implements MembersInjector<ResolveThreatsSuccessFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ResolveThreatsSuccessFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ResolveThreatsSuccessFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new ResolveThreatsSuccessFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  /**
   * The factory is written before AppStateManager here, so if viewModelFactoryProvider.get()
   * throws, mAppStateManager is left untouched.
   */
  @Override
  public void injectMembers(ResolveThreatsSuccessFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  /**
   * The field name has no m prefix, so both the setter name and the signature string follow
   * viewModelFactory. The assignment compiles only while that field is visible from this package.
   */
  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.ResolveThreatsSuccessFragment.viewModelFactory")
  public static void injectViewModelFactory(ResolveThreatsSuccessFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.ResolveThreatsSuccessFragment.mAppStateManager")
  public static void injectMAppStateManager(ResolveThreatsSuccessFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
