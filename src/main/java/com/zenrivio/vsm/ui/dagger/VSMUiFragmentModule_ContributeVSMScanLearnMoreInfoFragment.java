/*
 * Makes VSMScanLearnMoreInfoFragment injectable through dagger.android: its class key maps to a
 * factory that creates a subcomponent for one instance.
 */
package com.zenrivio.vsm.ui.dagger;

import com.zenrivio.vsm.ui.fragments.VSMScanLearnMoreInfoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = VSMUiFragmentModule_ContributeVSMScanLearnMoreInfoFragment.VSMScanLearnMoreInfoFragmentSubcomponent.class
)
public abstract class VSMUiFragmentModule_ContributeVSMScanLearnMoreInfoFragment {
  private VSMUiFragmentModule_ContributeVSMScanLearnMoreInfoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(VSMScanLearnMoreInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VSMScanLearnMoreInfoFragmentSubcomponent.Factory factory);

  /**
   * Factory.create takes the fragment instance, and the returned injector's inject method sets its
   * fields from bindings in the parent component, since this subcomponent has no modules.
   */
  @Subcomponent
  public interface VSMScanLearnMoreInfoFragmentSubcomponent extends AndroidInjector<VSMScanLearnMoreInfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VSMScanLearnMoreInfoFragment> {}
  }
}
