/*
 * Completes an existing DWSMainFragment by writing five fields: the view-model factory,
 * OkHttpConnections, AppStateManager, FeatureManager and CommonPhoneUtils. The constructor and
 * create only keep one provider per dependency. No provider is read until injectMembers, which
 * calls each get in turn and hands the value to a static setter for that field. The fields are
 * assigned directly, so they must not be private in the fragment.
 */
package com.android.mcafee.identity.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.CommonPhoneUtils;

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
public final class DWSMainFragment_MembersInjector implements MembersInjector<DWSMainFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  // Stores the five providers as given, with no null checks. A null provider surfaces as a
  // NullPointerException only when injectMembers reaches it.
  public DWSMainFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  public static MembersInjector<DWSMainFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new DWSMainFragment_MembersInjector(viewModelFactoryProvider, okHttpConnectionsProvider, appStateManagerProvider, featureManagerProvider, commonPhoneUtilsProvider);
  }

  // Runs top to bottom: factory, network connections, app state, feature manager, then phone
  // utilities. A provider that throws part way leaves earlier fields set and later ones untouched.
  // For example, a failure in the feature manager provider leaves the factory, connections and app
  // state assigned, while featureManager and commonPhoneUtils stay unchanged.
  @Override
  public void injectMembers(DWSMainFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMOkHttpConnections(instance, okHttpConnectionsProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.DWSMainFragment.viewModelFactory")
  public static void injectViewModelFactory(DWSMainFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // The connections object is written exactly as returned, including null. The setter performs a
  // plain assignment with no checking.
  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.DWSMainFragment.mOkHttpConnections")
  public static void injectMOkHttpConnections(DWSMainFragment instance,
      OkHttpConnections mOkHttpConnections) {
    instance.mOkHttpConnections = mOkHttpConnections;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.DWSMainFragment.mAppStateManager")
  public static void injectMAppStateManager(DWSMainFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.DWSMainFragment.featureManager")
  public static void injectFeatureManager(DWSMainFragment instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  // This is the last field written, so by the time it is set, the other four have already been
  // filled by the same injectMembers call.
  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.DWSMainFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(DWSMainFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }
}
