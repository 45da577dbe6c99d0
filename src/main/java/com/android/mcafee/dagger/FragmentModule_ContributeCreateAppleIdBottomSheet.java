/*
 * Registers the imported bottom sheet with the class-keyed injector map by declaring a
 * subcomponent for it and contributing the subcomponent's factory under the bottom sheet's class.
 */
package com.android.mcafee.dagger;

import com.zenrivio.parental.fragment.CreateAppleIdBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_ContributeCreateAppleIdBottomSheet.CreateAppleIdBottomSheetSubcomponent.class)
public abstract class FragmentModule_ContributeCreateAppleIdBottomSheet {

    private FragmentModule_ContributeCreateAppleIdBottomSheet() {
    }

    /**
     * This method creates nothing itself and only publishes the subcomponent factory as
     * AndroidInjector.Factory<?> for this class key.
     */
    @Binds
    @IntoMap
    @ClassKey(CreateAppleIdBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CreateAppleIdBottomSheetSubcomponent.Factory factory);

    @Subcomponent
    public interface CreateAppleIdBottomSheetSubcomponent extends AndroidInjector<CreateAppleIdBottomSheet> {

        /**
         * create(instance) binds the given bottom sheet into a fresh subcomponent and returns that
         * subcomponent as its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CreateAppleIdBottomSheet> {
        }
    }
}
