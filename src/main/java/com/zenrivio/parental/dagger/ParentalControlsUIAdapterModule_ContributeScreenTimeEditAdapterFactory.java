/*
 * Hands out a ScreenTimeScheduleEditAdapter by calling contributeScreenTimeEditAdapter on the
 * module it holds; get() and the static helper of the same name give the same result, and create
 * only wraps the module.
 */
package com.zenrivio.parental.dagger;

import com.zenrivio.parental.adapter.ScreenTimeScheduleEditAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ParentalControlsUIAdapterModule_ContributeScreenTimeEditAdapterFactory implements Factory<ScreenTimeScheduleEditAdapter> {
  /**
   * The module whose method builds each adapter; get() calls it every time, so any reuse of
   * adapters comes from that method, not from this factory.
   */
  private final ParentalControlsUIAdapterModule module;

  public ParentalControlsUIAdapterModule_ContributeScreenTimeEditAdapterFactory(
      ParentalControlsUIAdapterModule module) {
    this.module = module;
  }

  @Override
  public ScreenTimeScheduleEditAdapter get() {
    return contributeScreenTimeEditAdapter(module);
  }

  public static ScreenTimeScheduleEditAdapter contributeScreenTimeEditAdapter(
      ParentalControlsUIAdapterModule module) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // adapter.
    return Preconditions.checkNotNullFromProvides(module.contributeScreenTimeEditAdapter());
  }

  public static ParentalControlsUIAdapterModule_ContributeScreenTimeEditAdapterFactory create(
      ParentalControlsUIAdapterModule module) {
    return new ParentalControlsUIAdapterModule_ContributeScreenTimeEditAdapterFactory(module);
  }
}
