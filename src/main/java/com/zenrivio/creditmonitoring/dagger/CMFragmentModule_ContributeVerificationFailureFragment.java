/*
 * Registers VerificationFailureFragment with dagger.android. Its subcomponent factory is bound
 * into the class-keyed map of AndroidInjector factories, so the fragment's injection request finds
 * this factory, which builds the subcomponent and fills the fragment's injected members.
 */
package com.zenrivio.creditmonitoring.dagger;

import com.zenrivio.creditmonitoring.ui.fragment.VerificationFailureFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CMFragmentModule_ContributeVerificationFailureFragment
    .VerificationFailureFragmentSubcomponent.class)
public abstract class CMFragmentModule_ContributeVerificationFailureFragment {
    /**
     * The class is never instantiated, because Dagger reads only its annotations and its abstract
     * binding.
     */
    private CMFragmentModule_ContributeVerificationFailureFragment() {}

    /**
     * The lookup is by exact runtime class, so a subclass gets no injector from this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(VerificationFailureFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VerificationFailureFragmentSubcomponent.Factory factory);

    /**
     * Builds one injector per fragment instance.
     */
    @Subcomponent
    public interface VerificationFailureFragmentSubcomponent extends
        AndroidInjector<VerificationFailureFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerificationFailureFragment> {}
    }
}
