/*
 * Sets the two dependency fields of an existing HandleThreatsLearnMoreFragment from Providers held
 * by the injector. It gets each value anew on every injectMembers call and writes it through
 * public static setters that can also be used one at a time.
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
public final class HandleThreatsLearnMoreFragment_MembersInjector implements MembersInjector<HandleThreatsLearnMoreFragment> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Both Providers are stored uncalled, so nothing is built until injectMembers runs.
   */
  public HandleThreatsLearnMoreFragment_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HandleThreatsLearnMoreFragment> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HandleThreatsLearnMoreFragment_MembersInjector(appStateManagerProvider, viewModelFactoryProvider);
  }

  /**
   * Order is AppStateManager, then viewModelFactory; a null fragment throws NullPointerException
   * on the first write.
   */
  @Override
  public void injectMembers(HandleThreatsLearnMoreFragment instance) {
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.HandleThreatsLearnMoreFragment.mAppStateManager")
  public static void injectMAppStateManager(HandleThreatsLearnMoreFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  /**
   * Unlike the other field, this one has no m prefix, so the setter and signature string use
   * viewModelFactory; renaming the field in the fragment must change both.
   */
  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.HandleThreatsLearnMoreFragment.viewModelFactory")
  public static void injectViewModelFactory(HandleThreatsLearnMoreFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
