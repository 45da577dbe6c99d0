/*
 * Sets the repository field of an already constructed GetPScoreAction, using a Provider it
 * receives once at construction. Each injectMembers call asks that provider for a repository and
 * passes it to the static setter. The setter is public and static, so a caller that already holds
 * a repository can fill the field without going through a provider.
 */
package com.android.mcafee.pscore.msging;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GetPScoreAction_MembersInjector implements MembersInjector<GetPScoreAction> {
  private final Provider<PScoreRepository> pScoreRepositoryProvider;

  public GetPScoreAction_MembersInjector(Provider<PScoreRepository> pScoreRepositoryProvider) {
    this.pScoreRepositoryProvider = pScoreRepositoryProvider;
  }

  public static MembersInjector<GetPScoreAction> create(
      Provider<PScoreRepository> pScoreRepositoryProvider) {
    return new GetPScoreAction_MembersInjector(pScoreRepositoryProvider);
  }

  @Override
  public void injectMembers(GetPScoreAction instance) {
    // The provider is consulted on every call, so injecting two actions asks it twice; whether
    // both get the same repository depends on the provider, not on this class.
    injectGetPScoreRepo(instance, pScoreRepositoryProvider.get());
  }

  /**
   * Injects {@link PScoreRepository} into the "getPScoreRepo" field of {@link GetPScoreAction}.
   */
  @InjectedFieldSignature("com.android.mcafee.pscore.msging.GetPScoreAction.getPScoreRepo")
  public static void injectGetPScoreRepo(GetPScoreAction instance, PScoreRepository getPScoreRepo) {
    // Writing the field directly means GetPScoreAction must keep getPScoreRepo non-private and in
    // this package; renaming it also leaves the signature string above pointing at a field that no
    // longer exists.
    instance.getPScoreRepo = getPScoreRepo;
  }
}
