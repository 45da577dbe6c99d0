/*
 * Registers SearchViewBottomSheet with dagger.android. Its subcomponent factory goes into the
 * class-keyed map of AndroidInjector factories, so an injection request from the bottom sheet
 * finds this factory and fills the sheet's injected members.
 */
package com.zenrivio.creditmonitoring.dagger;

import com.zenrivio.creditmonitoring.ui.fragment.SearchViewBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CMFragmentModule_ContributeSearchViewBottomSheet
    .SearchViewBottomSheetSubcomponent.class)
public abstract class CMFragmentModule_ContributeSearchViewBottomSheet {
    /**
     * The class is never instantiated, because Dagger reads only its annotations and its abstract
     * binding.
     */
    private CMFragmentModule_ContributeSearchViewBottomSheet() {}

    /**
     * The lookup is by exact runtime class, so subclasses are not covered by this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchViewBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SearchViewBottomSheetSubcomponent.Factory factory);

    /**
     * Builds one injector per sheet instance.
     */
    @Subcomponent
    public interface SearchViewBottomSheetSubcomponent extends
        AndroidInjector<SearchViewBottomSheet> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SearchViewBottomSheet> {}
    }
}
