/*
 * Registers CoachMarksViewPagerFragment for member injection by declaring a subcomponent for it
 * and binding that subcomponent's factory into the injector map, keyed by class.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.coachmarks.CoachMarksViewPagerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_ContributeCoachMarksViewPagerFragment.CoachMarksViewPagerFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeCoachMarksViewPagerFragment {

    private FragmentModule_ContributeCoachMarksViewPagerFragment() {
    }

    /**
     * Matching is on the exact runtime class, so subclasses of CoachMarksViewPagerFragment are not
     * covered by this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(CoachMarksViewPagerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CoachMarksViewPagerFragmentSubcomponent.Factory factory);

    /**
     * The subcomponent lists no modules, so all of its bindings come from the parent graph plus
     * the fragment itself.
     */
    @Subcomponent
    public interface CoachMarksViewPagerFragmentSubcomponent extends AndroidInjector<CoachMarksViewPagerFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CoachMarksViewPagerFragment> {
        }
    }
}
