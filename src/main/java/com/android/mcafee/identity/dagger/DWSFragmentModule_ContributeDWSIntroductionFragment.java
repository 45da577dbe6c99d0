/*
 * Contributes member injection for DWSIntroductionFragment. The subcomponent below performs it,
 * and its factory is entered into the class-keyed injector map for lookup by the fragment class.
 */
package com.android.mcafee.identity.dagger;

import com.android.mcafee.identity.ui.fragments.DWSIntroductionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {DWSFragmentModule_ContributeDWSIntroductionFragment.DWSIntroductionFragmentSubcomponent.class})
public abstract class DWSFragmentModule_ContributeDWSIntroductionFragment {

    private DWSFragmentModule_ContributeDWSIntroductionFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(DWSIntroductionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DWSIntroductionFragmentSubcomponent.Factory factory);

    // With no modules of its own, this subcomponent resolves the fragment's dependencies from the
    // parent component.
    @Subcomponent
    public interface DWSIntroductionFragmentSubcomponent extends AndroidInjector<DWSIntroductionFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DWSIntroductionFragment> {
        }
    }
}
