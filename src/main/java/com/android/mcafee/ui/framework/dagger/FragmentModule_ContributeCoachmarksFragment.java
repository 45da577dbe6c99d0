/*
 * Adds CoachMarksFragmentOne to the class-keyed map of AndroidInjector factories. Its key is bound
 * to the factory of a subcomponent, so the fragment's injector is found by looking up its class.
 */
package com.android.mcafee.ui.framework.dagger;

import com.android.mcafee.ui.coachmarks.CoachMarksFragmentOne;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeCoachmarksFragment.CoachMarksFragmentOneSubcomponent.class)
public abstract class FragmentModule_ContributeCoachmarksFragment {
  private FragmentModule_ContributeCoachmarksFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CoachMarksFragmentOne.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CoachMarksFragmentOneSubcomponent.Factory factory);

  /**
   * No modules are listed, so the fragment gets only bindings inherited from the enclosing
   * component.
   */
  @Subcomponent
  public interface CoachMarksFragmentOneSubcomponent extends AndroidInjector<CoachMarksFragmentOne> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CoachMarksFragmentOne> {}
  }
}
