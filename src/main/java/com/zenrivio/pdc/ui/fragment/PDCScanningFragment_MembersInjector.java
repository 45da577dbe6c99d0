/*
 * Fills the view-model factory and AppStateManager fields of a PDCScanningFragment. The two
 * providers are stored from construction. Each injectMembers call fetches one value from each
 * provider and routes it through the matching static setter, which assigns the field directly. The
 * setters are public, so one field can also be set alone without the providers.
 */
package com.zenrivio.pdc.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PDCScanningFragment_MembersInjector implements MembersInjector<PDCScanningFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public PDCScanningFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  /**
   * Returns the same injector the public constructor would build, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<PDCScanningFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new PDCScanningFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(PDCScanningFragment instance) {
    // The factory is assigned first. If the AppStateManager get() then throws, the fragment keeps
    // the new factory but gets no AppStateManager.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PDCScanningFragment.mViewModelFactory")
  public static void injectMViewModelFactory(PDCScanningFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PDCScanningFragment.mAppStateManager")
  public static void injectMAppStateManager(PDCScanningFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
