/*
 * Registers CoachMarksFragmentOne with the class-keyed injector map by declaring its subcomponent
 * and binding that subcomponent's factory under the fragment's class.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.coachmarks.CoachMarksFragmentOne;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_ContributeCoachMarksFragmentOne.CoachMarksFragmentOneSubcomponent.class)
public abstract class FragmentModule_ContributeCoachMarksFragmentOne {

    private FragmentModule_ContributeCoachMarksFragmentOne() {
    }

    /**
     * Lookups use the runtime class name, so only instances whose class is exactly
     * CoachMarksFragmentOne reach this factory.
     */
    @Binds
    @IntoMap
    @ClassKey(CoachMarksFragmentOne.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CoachMarksFragmentOneSubcomponent.Factory factory);

    @Subcomponent
    public interface CoachMarksFragmentOneSubcomponent extends AndroidInjector<CoachMarksFragmentOne> {

        /**
         * create(instance) binds the given fragment into a new subcomponent and returns it as that
         * fragment's injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CoachMarksFragmentOne> {
        }
    }
}
