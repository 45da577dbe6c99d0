/*
 * Fills the four injectable fields of an AddDeviceFragment from Dagger providers. The constructor
 * or create stores one Provider per dependency. injectMembers then calls get on each provider once
 * and hands the result to a static setter that writes the matching field. The static setters can
 * also be called on their own to set a single field.
 */
package com.android.mcafee.usermanagement.adddevice;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AddDeviceFragment_MembersInjector implements MembersInjector<AddDeviceFragment> {
  /**
   * One provider per injected field; each is final and set only by the constructor.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> stateManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  public AddDeviceFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> stateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<ProductSettings> productSettingsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.productSettingsProvider = productSettingsProvider;
  }

  /**
   * Static entry point that forwards its four providers to the constructor in the same order.
   */
  public static MembersInjector<AddDeviceFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> stateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<ProductSettings> productSettingsProvider) {
    return new AddDeviceFragment_MembersInjector(viewModelFactoryProvider, stateManagerProvider, commonPhoneUtilsProvider, productSettingsProvider);
  }

  /**
   * Must run before the fragment reads viewModelFactory, mStateManager, mCommonPhoneUtils or
   * mProductSettings, because this class sets them nowhere else.
   */
  @Override
  public void injectMembers(AddDeviceFragment instance) {
    // Fields are filled in declaration order. Each provider's get is called anew on every
    // injection, so whether the fragment receives a shared or a new object depends on how that
    // binding is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMStateManager(instance, stateManagerProvider.get());
    injectMCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectMProductSettings(instance, productSettingsProvider.get());
  }

  /**
   * The annotation string names the class and field written here. The plain assignment needs the
   * field to be non-private and reachable from this package.
   */
  @InjectedFieldSignature("com.android.mcafee.usermanagement.adddevice.AddDeviceFragment.viewModelFactory")
  public static void injectViewModelFactory(AddDeviceFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.adddevice.AddDeviceFragment.mStateManager")
  public static void injectMStateManager(AddDeviceFragment instance, AppStateManager mStateManager) {
    instance.mStateManager = mStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.adddevice.AddDeviceFragment.mCommonPhoneUtils")
  public static void injectMCommonPhoneUtils(AddDeviceFragment instance,
      CommonPhoneUtils mCommonPhoneUtils) {
    instance.mCommonPhoneUtils = mCommonPhoneUtils;
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.adddevice.AddDeviceFragment.mProductSettings")
  public static void injectMProductSettings(AddDeviceFragment instance,
      ProductSettings mProductSettings) {
    instance.mProductSettings = mProductSettings;
  }
}
