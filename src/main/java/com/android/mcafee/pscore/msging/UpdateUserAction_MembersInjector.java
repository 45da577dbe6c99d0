/*
 * Sets the userActionRepo and mFeatureManager fields of an already constructed UpdateUserAction,
 * drawing each from its own Provider stored at construction. injectMembers resolves and writes the
 * repository first and the feature manager second, even though the setters below are declared in
 * the other order. Both setters are public and static, so either field can be set on its own by a
 * caller holding the value.
 */
package com.android.mcafee.pscore.msging;

import com.android.mcafee.features.FeatureManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UpdateUserAction_MembersInjector implements MembersInjector<UpdateUserAction> {
  private final Provider<UserActionRepository> userActionRepositoryProvider;

  /**
   * Stored unresolved alongside the repository provider; neither is called until injectMembers
   * runs.
   */
  private final Provider<FeatureManager> featureManagerProvider;

  public UpdateUserAction_MembersInjector(
      Provider<UserActionRepository> userActionRepositoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.userActionRepositoryProvider = userActionRepositoryProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<UpdateUserAction> create(
      Provider<UserActionRepository> userActionRepositoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new UpdateUserAction_MembersInjector(userActionRepositoryProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(UpdateUserAction instance) {
    // The repository goes in first: if its provider throws, the feature manager provider is never
    // called and neither field changes, while a failure in the second provider leaves only the
    // repository set.
    injectUserActionRepo(instance, userActionRepositoryProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  /**
   * Injects {@link FeatureManager} into the "mFeatureManager" field of {@link UpdateUserAction}.
   */
  @InjectedFieldSignature("com.android.mcafee.pscore.msging.UpdateUserAction.mFeatureManager")
  public static void injectMFeatureManager(UpdateUserAction instance,
      FeatureManager mFeatureManager) {
    // A direct field write, so mFeatureManager must stay non-private and named as in the signature
    // annotation.
    instance.mFeatureManager = mFeatureManager;
  }

  /**
   * Injects {@link UserActionRepository} into the "userActionRepo" field of {@link
   * UpdateUserAction}.
   */
  @InjectedFieldSignature("com.android.mcafee.pscore.msging.UpdateUserAction.userActionRepo")
  public static void injectUserActionRepo(UpdateUserAction instance,
      UserActionRepository userActionRepo) {
    // Same rule for userActionRepo: the assignment needs package visibility and no null check is
    // made.
    instance.userActionRepo = userActionRepo;
  }
}
