/*
 * Registers CoachMarksFragmentTwo with the class-keyed injector map by declaring its subcomponent
 * and exposing the subcomponent's factory under the fragment's class.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.coachmarks.CoachMarksFragmentTwo;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_ContributeCoachMarksFragmentTwo.CoachMarksFragmentTwoSubcomponent.class)
public abstract class FragmentModule_ContributeCoachMarksFragmentTwo {

    /**
     * The private constructor prevents instances, because the class is used only for its
     * annotations.
     */
    private FragmentModule_ContributeCoachMarksFragmentTwo() {
    }

    @Binds
    @IntoMap
    @ClassKey(CoachMarksFragmentTwo.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CoachMarksFragmentTwoSubcomponent.Factory factory);

    @Subcomponent
    public interface CoachMarksFragmentTwoSubcomponent extends AndroidInjector<CoachMarksFragmentTwo> {

        /**
         * The inherited create(instance) binds the fragment into a new subcomponent and returns
         * it, ready to inject the fragment's members.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CoachMarksFragmentTwo> {
        }
    }
}
