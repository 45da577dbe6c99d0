/*
 * Holds the state shared across the activity for the remove-account sheet: a Compose MutableState
 * list of accounts that starts empty, and the RemoveAccount text bundle the fragment fills in.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import javax.inject.Inject

class RemoveAccountBottomSheetViewModel @Inject constructor(context: Application
                                                            , var mStateManager: AppStateManager
) :
    AndroidViewModel(context) {


    var bankAccountsList: MutableState<List<Accounts>> = mutableStateOf(
        ArrayList<Accounts>()
    )

    /**
     * Refers to the same MutableState object, so a write through either name is seen through both.
     */
    var bankAccountsListValue = bankAccountsList

    data class RemoveAccount(
        val title : String = "",
        val description : String = "",
        val primaryButtonText : String = "",
        val secondaryButton : String = ""
    )


}
