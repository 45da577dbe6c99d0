/*
 * Adds each billing UI ViewModel to a Dagger multibound map keyed by the class named in
 * ViewModelKey, so code that injects that map can create a ViewModel by its class. Each Binds
 * method maps a concrete type, whose own binding must exist in the graph, to the ViewModel base
 * type.
 */
package com.zenrivio.billingui.dagger

import androidx.lifecycle.ViewModel
import com.android.mcafee.dagger.ViewModelKey
import com.zenrivio.billingui.viewmodel.PlanDetailsViewModel
import com.zenrivio.billingui.viewmodel.PlanDetailsViewModelOld
import com.zenrivio.billingui.viewmodel.PurchaseSuccessViewModel
import com.zenrivio.billingui.viewmodel.SubscriptionExpireViewModel
import com.zenrivio.billingui.viewmodel.SubscriptionLegalScreenViewModel
import com.zenrivio.billingui.viewmodel.UpsellVIewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class BillingUIViewModelModule {

    /**
     * Binds methods have no body; Dagger uses the parameter type as the source and the return type
     * as the map value type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(UpsellVIewModel::class)
    protected abstract fun upsellViewModel(upsellVIewModel: UpsellVIewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SubscriptionExpireViewModel::class)
    protected abstract fun subscriptionExpireViewModel(dwsInfoViewModel: SubscriptionExpireViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(SubscriptionLegalScreenViewModel::class)
    protected abstract fun subscriptionDetailsViewModel(viewModel: SubscriptionLegalScreenViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PurchaseSuccessViewModel::class)
    protected abstract fun purchaseSuccessViewModel(planDetailsViewModel: PurchaseSuccessViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PlanDetailsViewModel::class)
    protected abstract fun planDetailsViewModel(planDetailsViewModel: PlanDetailsViewModel): ViewModel

    /**
     * PlanDetailsViewModelOld has its own key, so both plan details ViewModels can be requested
     * side by side. A second entry with the same key would be a duplicate map key error.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PlanDetailsViewModelOld::class)
    protected abstract fun PlanDetailsViewModelOld(planDetailsViewModel: PlanDetailsViewModelOld): ViewModel


}
