/*
 * Assigns four fields of an existing SplashFragment, the view model factory, module state manager,
 * phone utilities and background initializer, from Dagger Providers. injectMembers resolves each
 * Provider in turn and passes the value to a static setter for that field; the setters need no
 * injector and can be called with values already in hand. The fragment is not constructed here, so
 * these fields stay unassigned until injectMembers or the setters run.
 */
package com.android.mcafee.ui.framework;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.activation.storage.ModuleStateManager;
import com.android.mcafee.init.BackgroundInitializer;
import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<BackgroundInitializer> backgroundInitializerProvider;

  /**
   * Holds the Providers without calling them, so building the injector resolves no dependency.
   */
  public SplashFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<BackgroundInitializer> backgroundInitializerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.moduleStateManagerProvider = moduleStateManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.backgroundInitializerProvider = backgroundInitializerProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<BackgroundInitializer> backgroundInitializerProvider) {
    // Parameters are forwarded by position; swapping two Providers would fail to compile, since
    // each of the four slots has a distinct type.
    return new SplashFragment_MembersInjector(viewModelFactoryProvider, moduleStateManagerProvider, commonPhoneUtilsProvider, backgroundInitializerProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // The order of these calls fixes which field is set first; a Provider that throws leaves the
    // fields before it set and those after it untouched.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMModuleStateManager(instance, moduleStateManagerProvider.get());
    injectMCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectMBackgroundInitializer(instance, backgroundInitializerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.framework.SplashFragment.mBackgroundInitializer")
  public static void injectMBackgroundInitializer(SplashFragment instance,
      BackgroundInitializer backgroundInitializer) {
    // Assigned directly, so mBackgroundInitializer must be non-private and reachable from this
    // package.
    instance.mBackgroundInitializer = backgroundInitializer;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.framework.SplashFragment.mCommonPhoneUtils")
  public static void injectMCommonPhoneUtils(SplashFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.mCommonPhoneUtils = commonPhoneUtils;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.framework.SplashFragment.mModuleStateManager")
  public static void injectMModuleStateManager(SplashFragment instance,
      ModuleStateManager moduleStateManager) {
    instance.mModuleStateManager = moduleStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.framework.SplashFragment.mViewModelFactory")
  public static void injectMViewModelFactory(SplashFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.mViewModelFactory = viewModelFactory;
  }
}
