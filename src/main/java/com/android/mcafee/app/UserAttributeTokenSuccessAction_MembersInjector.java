/*
 * Fills three fields of a UserAttributeTokenSuccessAction once it has been constructed:
 * appStateManager, featureManager and userInfoProvide. injectMembers takes one value from each
 * provider in turn and passes it to a matching static setter, each of which assigns a single field
 * directly. The three assignments are independent of one another, so the only ordering that
 * matters is what a provider failure leaves behind.
 */
package com.android.mcafee.app;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UserAttributeTokenSuccessAction_MembersInjector implements MembersInjector<UserAttributeTokenSuccessAction> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * The field is named userInfoProviderProvider to match its constructor parameter, but it feeds
   * the instance field userInfoProvide.
   */
  private final Provider<UserInfoProvider> userInfoProviderProvider;

  /**
   * The constructor only keeps references. Providers are called later, inside injectMembers.
   */
  public UserAttributeTokenSuccessAction_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
  }

  public static MembersInjector<UserAttributeTokenSuccessAction> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    return new UserAttributeTokenSuccessAction_MembersInjector(appStateManagerProvider, featureManagerProvider, userInfoProviderProvider);
  }

  @Override
  public void injectMembers(UserAttributeTokenSuccessAction instance) {
    // The fields are set in this order: app state, then features, then user info. If, for example,
    // the feature provider throws, appStateManager is already assigned while featureManager and
    // userInfoProvide keep their earlier values.
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    // The setter and the field are named userInfoProvide, without a trailing r, so code that reads
    // this dependency must use that exact name.
    injectUserInfoProvide(instance, userInfoProviderProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.app.UserAttributeTokenSuccessAction.appStateManager")
  public static void injectAppStateManager(UserAttributeTokenSuccessAction instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.app.UserAttributeTokenSuccessAction.featureManager")
  public static void injectFeatureManager(UserAttributeTokenSuccessAction instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  /**
   * The signature string must name the field exactly as declared, including the userInfoProvide
   * spelling.
   */
  @InjectedFieldSignature("com.android.mcafee.app.UserAttributeTokenSuccessAction.userInfoProvide")
  public static void injectUserInfoProvide(UserAttributeTokenSuccessAction instance,
      UserInfoProvider userInfoProvide) {
    // A plain assignment, so the value the provider returns is stored unchecked.
    instance.userInfoProvide = userInfoProvide;
  }
}
