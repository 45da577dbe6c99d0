/*
 * Sets the injectable fields of an AddOrEditLocationBottomSheet from five Providers that are fixed
 * at construction. injectMembers first sets the three fields declared on
 * BaseAddOrEditItemBottomSheet by calling that class's static injector methods. It then sets this
 * class's own mConfigManager and mUserInfoProvider. Each injectMembers call calls get() once on
 * each provider. Whether that returns a shared or a new object depends on how the provider was
 * bound. create is a static factory taking the same five providers in the same order.
 */
package com.zenrivio.pdc.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.providers.UserInfoProvider;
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
public final class AddOrEditLocationBottomSheet_MembersInjector implements MembersInjector<AddOrEditLocationBottomSheet> {
  // The providers are stored rather than resolved at once, so each injection asks for its values
  // at that time.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  public AddOrEditLocationBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
  }

  public static MembersInjector<AddOrEditLocationBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    // The argument order must match the constructor, because several parameters share the Provider
    // type.
    return new AddOrEditLocationBottomSheet_MembersInjector(viewModelFactoryProvider, commonPhoneUtilsProvider, appStateManagerProvider, configManagerProvider, userInfoProviderProvider);
  }

  @Override
  public void injectMembers(AddOrEditLocationBottomSheet instance) {
    // Reusing the base class's static setters fills the inherited fields without needing a
    // separate base injector instance.
    BaseAddOrEditItemBottomSheet_MembersInjector.injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseAddOrEditItemBottomSheet_MembersInjector.injectMCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    BaseAddOrEditItemBottomSheet_MembersInjector.injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
    injectMUserInfoProvider(instance, userInfoProviderProvider.get());
  }

  // The annotation records the target field's full name. The setter writes the field directly, so
  // the field must be reachable from this package.
  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.AddOrEditLocationBottomSheet.mConfigManager")
  public static void injectMConfigManager(AddOrEditLocationBottomSheet instance,
      ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }

  // Writes the value as given. A null from the provider is stored unchanged.
  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.AddOrEditLocationBottomSheet.mUserInfoProvider")
  public static void injectMUserInfoProvider(AddOrEditLocationBottomSheet instance,
      UserInfoProvider mUserInfoProvider) {
    instance.mUserInfoProvider = mUserInfoProvider;
  }
}
