/*
 * Fills three fields of a PDCRemoveItemBottomSheet: the view-model factory, CommonPhoneUtils and
 * AppStateManager. The constructor or create takes providers for all three and keeps them. Each
 * injectMembers call fetches a value from each provider and passes it to its static setter, which
 * writes the sheet's field directly. Each setter is public and can set its field on its own.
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

@DaggerGenerated
@QualifierMetadata
public final class PDCRemoveItemBottomSheet_MembersInjector implements MembersInjector<PDCRemoveItemBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * CommonPhoneUtils comes second and AppStateManager third in this parameter list, and create
   * takes them in the same order.
   */
  public PDCRemoveItemBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<PDCRemoveItemBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new PDCRemoveItemBottomSheet_MembersInjector(viewModelFactoryProvider, commonPhoneUtilsProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(PDCRemoveItemBottomSheet instance) {
    // The order is factory, then CommonPhoneUtils, then AppStateManager. If the CommonPhoneUtils
    // get() throws, only mViewModelFactory has been set and mAppStateManager is never fetched.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PDCRemoveItemBottomSheet.mViewModelFactory")
  public static void injectMViewModelFactory(PDCRemoveItemBottomSheet instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PDCRemoveItemBottomSheet.mCommonPhoneUtils")
  public static void injectMCommonPhoneUtils(PDCRemoveItemBottomSheet instance,
      CommonPhoneUtils mCommonPhoneUtils) {
    instance.mCommonPhoneUtils = mCommonPhoneUtils;
  }

  /**
   * Assigns the value without a check, so passing null sets the sheet's mAppStateManager to null.
   */
  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PDCRemoveItemBottomSheet.mAppStateManager")
  public static void injectMAppStateManager(PDCRemoveItemBottomSheet instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
