/*
 * Sets the three injectable fields of BaseAddOrEditItemBottomSheet from Providers held since
 * construction. Each field's static setter is public, so subclass injectors can call these setters
 * directly to fill the inherited fields. injectMembers calls get() once on each provider and sets
 * the view-model factory first, then the phone utilities, then the app state manager.
 */
package com.zenrivio.pdc.ui.fragment;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseAddOrEditItemBottomSheet_MembersInjector implements MembersInjector<BaseAddOrEditItemBottomSheet> {
  // These three providers are stored at construction and are only read when injectMembers runs.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public BaseAddOrEditItemBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<BaseAddOrEditItemBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    // Parameter order matters, because the arguments are matched by position and not by type.
    return new BaseAddOrEditItemBottomSheet_MembersInjector(viewModelFactoryProvider, commonPhoneUtilsProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(BaseAddOrEditItemBottomSheet instance) {
    // The fields are set in this fixed order. Each value comes from its own provider at call time.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  // The annotation names the field being written. The assignment needs that field to be reachable
  // from this package.
  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.BaseAddOrEditItemBottomSheet.mViewModelFactory")
  public static void injectMViewModelFactory(BaseAddOrEditItemBottomSheet instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.BaseAddOrEditItemBottomSheet.mCommonPhoneUtils")
  public static void injectMCommonPhoneUtils(BaseAddOrEditItemBottomSheet instance,
      CommonPhoneUtils mCommonPhoneUtils) {
    instance.mCommonPhoneUtils = mCommonPhoneUtils;
  }

  // Stores the value as given, with no null check.
  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.BaseAddOrEditItemBottomSheet.mAppStateManager")
  public static void injectMAppStateManager(BaseAddOrEditItemBottomSheet instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
