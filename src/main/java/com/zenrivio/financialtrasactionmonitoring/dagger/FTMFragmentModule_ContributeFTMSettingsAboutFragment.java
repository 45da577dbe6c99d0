/*
 * Lets dagger-android inject FTMSettingsAboutFragment. A subcomponent for the fragment is
 * declared, and its factory is bound into the injector factory map under
 * FTMSettingsAboutFragment.class, which is the key used when the fragment requests injection.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.ui.fragment.FTMSettingsAboutFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FTMFragmentModule_ContributeFTMSettingsAboutFragment.FTMSettingsAboutFragmentSubcomponent.class
)
public abstract class FTMFragmentModule_ContributeFTMSettingsAboutFragment {
  private FTMFragmentModule_ContributeFTMSettingsAboutFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FTMSettingsAboutFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FTMSettingsAboutFragmentSubcomponent.Factory factory);

  /**
   * The subcomponent's injector targets this fragment type, so its members are filled from the
   * bindings visible to the subcomponent.
   */
  @Subcomponent
  public interface FTMSettingsAboutFragmentSubcomponent extends AndroidInjector<FTMSettingsAboutFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FTMSettingsAboutFragment> {}
  }
}
