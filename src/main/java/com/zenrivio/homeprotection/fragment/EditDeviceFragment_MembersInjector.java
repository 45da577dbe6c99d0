/*
 * Injects an EditDeviceFragment that already exists with a ViewModelProvider.Factory, a
 * CommonPhoneUtils and an AppStateManager. create and the constructor capture one Provider for
 * each. injectMembers reads them in that order and hands every value to a static setter, which
 * stores it in the fragment's field of the same name. The fragment's own code can rely on these
 * fields only after injectMembers has returned.
 */
package com.zenrivio.homeprotection.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EditDeviceFragment_MembersInjector implements MembersInjector<EditDeviceFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * The parameter order here, factory then phone utils then app state, differs from the other
   * fragment injectors in this package, so each injector has to be called through its own
   * signature.
   */
  public EditDeviceFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<EditDeviceFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new EditDeviceFragment_MembersInjector(viewModelFactoryProvider, commonPhoneUtilsProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(EditDeviceFragment instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.homeprotection.fragment.EditDeviceFragment.mViewModelFactory")
  public static void injectMViewModelFactory(EditDeviceFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.homeprotection.fragment.EditDeviceFragment.mCommonPhoneUtils")
  public static void injectMCommonPhoneUtils(EditDeviceFragment instance,
      CommonPhoneUtils mCommonPhoneUtils) {
    instance.mCommonPhoneUtils = mCommonPhoneUtils;
  }

  @InjectedFieldSignature("com.zenrivio.homeprotection.fragment.EditDeviceFragment.mAppStateManager")
  public static void injectMAppStateManager(EditDeviceFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
