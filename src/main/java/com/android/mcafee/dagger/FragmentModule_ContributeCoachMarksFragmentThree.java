/*
 * Registers CoachMarksFragmentThree for member injection by declaring a subcomponent and
 * contributing its factory to the class-keyed injector map.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.coachmarks.CoachMarksFragmentThree;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_ContributeCoachMarksFragmentThree.CoachMarksFragmentThreeSubcomponent.class)
public abstract class FragmentModule_ContributeCoachMarksFragmentThree {

    private FragmentModule_ContributeCoachMarksFragmentThree() {
    }

    /**
     * Each map entry's key must be unique, so this class key cannot appear in a second
     * contributing module in the same graph.
     */
    @Binds
    @IntoMap
    @ClassKey(CoachMarksFragmentThree.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CoachMarksFragmentThreeSubcomponent.Factory factory);

    /**
     * No modules are installed here, so the fragment sees only the fragment instance and whatever
     * bindings the parent graph exposes.
     */
    @Subcomponent
    public interface CoachMarksFragmentThreeSubcomponent extends AndroidInjector<CoachMarksFragmentThree> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CoachMarksFragmentThree> {
        }
    }
}
