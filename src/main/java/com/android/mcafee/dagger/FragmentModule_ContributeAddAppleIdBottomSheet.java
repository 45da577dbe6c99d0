/*
 * Registers the imported bottom sheet for member injection by declaring a subcomponent for it and
 * putting that subcomponent's factory into the class-keyed injector map.
 */
package com.android.mcafee.dagger;

import com.zenrivio.parental.fragment.AddAppleIdBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_ContributeAddAppleIdBottomSheet.AddAppleIdBottomSheetSubcomponent.class)
public abstract class FragmentModule_ContributeAddAppleIdBottomSheet {

    private FragmentModule_ContributeAddAppleIdBottomSheet() {
    }

    /**
     * The lookup matches on runtime class only, so subclasses of this bottom sheet need their own
     * entry.
     */
    @Binds
    @IntoMap
    @ClassKey(AddAppleIdBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AddAppleIdBottomSheetSubcomponent.Factory factory);

    /**
     * Because no modules are listed, the bottom sheet receives only bindings inherited from the
     * parent graph.
     */
    @Subcomponent
    public interface AddAppleIdBottomSheetSubcomponent extends AndroidInjector<AddAppleIdBottomSheet> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddAppleIdBottomSheet> {
        }
    }
}
