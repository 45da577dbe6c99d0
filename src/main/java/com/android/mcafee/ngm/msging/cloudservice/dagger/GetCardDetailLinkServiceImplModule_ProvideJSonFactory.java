/*
 * Supplies the Gson instance used by this module by calling the module's provideJSon method, which
 * takes no dependencies. Each get call runs that method again, and a null result is rejected by
 * the non-null check in the static helper.
 */
package com.android.mcafee.ngm.msging.cloudservice.dagger;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCardDetailLinkServiceImplModule_ProvideJSonFactory implements Factory<Gson> {
  private final GetCardDetailLinkServiceImplModule module;

  public GetCardDetailLinkServiceImplModule_ProvideJSonFactory(
      GetCardDetailLinkServiceImplModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // No provider is involved, so the result depends only on the module instance given at
    // construction.
    return provideJSon(module);
  }

  public static GetCardDetailLinkServiceImplModule_ProvideJSonFactory create(
      GetCardDetailLinkServiceImplModule module) {
    return new GetCardDetailLinkServiceImplModule_ProvideJSonFactory(module);
  }

  public static Gson provideJSon(GetCardDetailLinkServiceImplModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideJSon());
  }
}
