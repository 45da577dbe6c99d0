/*
 * Wires NewHomeProtectionBottomSheet into Dagger's Android injection. The module declares a
 * subcomponent for the sheet and maps the sheet's class to that subcomponent's factory. An
 * injector can look up the factory by class and create the subcomponent that injects the sheet.
 */
package com.zenrivio.homeprotection.dagger;

import com.zenrivio.homeprotection.fragment.NewHomeProtectionBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module( subcomponents = HomeProtectionUIFragmentModule_ContributeNewHomeProtectionBottomSheet.NewHomeProtectionBottomSheetSubcomponent.class)
public abstract class HomeProtectionUIFragmentModule_ContributeNewHomeProtectionBottomSheet {
    private HomeProtectionUIFragmentModule_ContributeNewHomeProtectionBottomSheet() {
    }

    /**
     * Binding only. Dagger connects the map key NewHomeProtectionBottomSheet.class to the
     * subcomponent factory and never runs this method.
     */
    @Binds
    @IntoMap
    @ClassKey(NewHomeProtectionBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NewHomeProtectionBottomSheetSubcomponent.Factory factory);

    @Subcomponent
    public interface NewHomeProtectionBottomSheetSubcomponent extends AndroidInjector<NewHomeProtectionBottomSheet> {
        /**
         * Its create method receives the sheet instance and returns the AndroidInjector that
         * populates it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewHomeProtectionBottomSheet> {
        }
    }
}
