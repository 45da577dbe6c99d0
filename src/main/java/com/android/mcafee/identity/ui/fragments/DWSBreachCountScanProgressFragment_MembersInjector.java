/*
 * Sets two fields on a DWSBreachCountScanProgressFragment for Dagger. Unlike the other injectors
 * here, this one puts the view-model factory into a field named mViewModelFactory, written by
 * injectMViewModelFactory, and the AppStateManager into mAppStateManager. injectMembers reads each
 * stored provider once per call and hands the values to these public static methods in that order.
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DWSBreachCountScanProgressFragment_MembersInjector implements MembersInjector<DWSBreachCountScanProgressFragment> {
  // Feeds the fragment field mViewModelFactory, so code in the fragment reads the factory under
  // that name.
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<AppStateManager> mAppStateManagerProvider;

  public DWSBreachCountScanProgressFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AppStateManager> mAppStateManagerProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mAppStateManagerProvider = mAppStateManagerProvider;
  }

  public static MembersInjector<DWSBreachCountScanProgressFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AppStateManager> mAppStateManagerProvider) {
    return new DWSBreachCountScanProgressFragment_MembersInjector(mViewModelFactoryProvider, mAppStateManagerProvider);
  }

  @Override
  public void injectMembers(DWSBreachCountScanProgressFragment instance) {
    // The factory is set first, then the AppStateManager. If the second provider throws,
    // mViewModelFactory is already set and mAppStateManager keeps its prior value.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMAppStateManager(instance, mAppStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.DWSBreachCountScanProgressFragment.mViewModelFactory")
  public static void injectMViewModelFactory(DWSBreachCountScanProgressFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.DWSBreachCountScanProgressFragment.mAppStateManager")
  public static void injectMAppStateManager(DWSBreachCountScanProgressFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
