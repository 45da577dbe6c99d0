/*
 * Fills five fields of an already constructed EulaAcceptedAction with app state, ledger, feature,
 * permission and user info collaborators. injectMembers resolves each provider once per call and
 * hands the value to a static helper that writes exactly one field. Because the helpers assign the
 * fields directly, those fields cannot be private in EulaAcceptedAction. The static helpers can
 * also be called on their own to set a single field without going through the providers.
 */
package com.android.mcafee.activation.eula.action;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EulaAcceptedAction_MembersInjector implements MembersInjector<EulaAcceptedAction> {
  /**
   * Each provider field is final and set once in the constructor; get() is only called inside
   * injectMembers, so building the injector resolves nothing.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<UserInfoProvider> userInfoProvider;

  public EulaAcceptedAction_MembersInjector(Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.userInfoProvider = userInfoProvider;
  }

  public static MembersInjector<EulaAcceptedAction> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    return new EulaAcceptedAction_MembersInjector(appStateManagerProvider, ledgerManagerProvider, featureManagerProvider, permissionUtilsProvider, userInfoProvider);
  }

  @Override
  public void injectMembers(EulaAcceptedAction instance) {
    // Fields are written in a fixed order, one provider resolved per line; if a provider's get()
    // throws, the fields set before it stay set and the later ones stay unset.
    injectAppstatemanger(instance, appStateManagerProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectUserInfoProvide(instance, userInfoProvider.get());
  }

  /**
   * The annotation records the fully qualified target field with its spelling appstatemanger;
   * renaming that field in EulaAcceptedAction means this string and the assignment below have to
   * change together.
   */
  @InjectedFieldSignature("com.android.mcafee.activation.eula.action.EulaAcceptedAction.appstatemanger")
  public static void injectAppstatemanger(EulaAcceptedAction instance,
      AppStateManager appstatemanger) {
    instance.appstatemanger = appstatemanger;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.eula.action.EulaAcceptedAction.mLedgerManager")
  public static void injectMLedgerManager(EulaAcceptedAction instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.eula.action.EulaAcceptedAction.featureManager")
  public static void injectFeatureManager(EulaAcceptedAction instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.eula.action.EulaAcceptedAction.mPermissionUtils")
  public static void injectMPermissionUtils(EulaAcceptedAction instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  /**
   * The target field is userInfoProvide; the parameter carries the same name, while the provider
   * field in this class is userInfoProvider.
   */
  @InjectedFieldSignature("com.android.mcafee.activation.eula.action.EulaAcceptedAction.userInfoProvide")
  public static void injectUserInfoProvide(EulaAcceptedAction instance,
      UserInfoProvider userInfoProvide) {
    instance.userInfoProvide = userInfoProvide;
  }
}
