/*
 * Sets three fields on a DWSAccountSuccessFragment for Dagger: viewModelFactory, mPermissionUtils
 * and mStateManager. The constructor or create() keeps one provider per field. injectMembers reads
 * each provider once and routes the value through the matching public static inject method, which
 * assigns the field with no checks. The static methods also let other code set a single field with
 * a value it already holds.
 */
package com.android.mcafee.identity.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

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
public final class DWSAccountSuccessFragment_MembersInjector implements MembersInjector<DWSAccountSuccessFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PermissionUtils> mPermissionUtilsProvider;

  // Supplies the AppStateManager that ends up in the fragment field named mStateManager.
  private final Provider<AppStateManager> mStateManagerProvider;

  public DWSAccountSuccessFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> mPermissionUtilsProvider,
      Provider<AppStateManager> mStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mPermissionUtilsProvider = mPermissionUtilsProvider;
    this.mStateManagerProvider = mStateManagerProvider;
  }

  public static MembersInjector<DWSAccountSuccessFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> mPermissionUtilsProvider,
      Provider<AppStateManager> mStateManagerProvider) {
    return new DWSAccountSuccessFragment_MembersInjector(viewModelFactoryProvider, mPermissionUtilsProvider, mStateManagerProvider);
  }

  @Override
  public void injectMembers(DWSAccountSuccessFragment instance) {
    // Runs in constructor-parameter order, and a provider that throws stops the sequence. For
    // example, if PermissionUtils cannot be provided, viewModelFactory is already set and
    // mStateManager stays as it was.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMPermissionUtils(instance, mPermissionUtilsProvider.get());
    injectMStateManager(instance, mStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.DWSAccountSuccessFragment.viewModelFactory")
  public static void injectViewModelFactory(DWSAccountSuccessFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.DWSAccountSuccessFragment.mPermissionUtils")
  public static void injectMPermissionUtils(DWSAccountSuccessFragment instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.DWSAccountSuccessFragment.mStateManager")
  public static void injectMStateManager(DWSAccountSuccessFragment instance,
      AppStateManager mStateManager) {
    // Injecting twice overwrites this field with the provider's value at the second call.
    instance.mStateManager = mStateManager;
  }
}
