/*
 * Gives an existing IdentityMoniterEmailsListFragment three dependencies: its view-model factory,
 * AppStateManager and FeatureManager. The constructor keeps one provider per dependency.
 * injectMembers reads them in turn and passes each value to a static setter that writes the
 * matching field directly, which requires those fields to be visible within this package.
 */
package com.android.mcafee.identity.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;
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
    "rawtypes"
})
public final class IdentityMoniterEmailsListFragment_MembersInjector implements MembersInjector<IdentityMoniterEmailsListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  // Providers are stored without checks, so a null one causes a NullPointerException only when
  // injectMembers reaches its get call.
  public IdentityMoniterEmailsListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<IdentityMoniterEmailsListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new IdentityMoniterEmailsListFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider, featureManagerProvider);
  }

  // The order is fixed: factory, app state, then feature manager. A provider that throws stops the
  // sequence. For example, with a failing app state provider the factory is set, but
  // mAppStateManager and featureManager keep their prior values.
  @Override
  public void injectMembers(IdentityMoniterEmailsListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.IdentityMoniterEmailsListFragment.viewModelFactory")
  public static void injectViewModelFactory(IdentityMoniterEmailsListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.IdentityMoniterEmailsListFragment.mAppStateManager")
  public static void injectMAppStateManager(IdentityMoniterEmailsListFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  // Stores the feature manager exactly as the provider returned it, by plain assignment; a second
  // injection replaces it.
  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.IdentityMoniterEmailsListFragment.featureManager")
  public static void injectFeatureManager(IdentityMoniterEmailsListFragment instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}
