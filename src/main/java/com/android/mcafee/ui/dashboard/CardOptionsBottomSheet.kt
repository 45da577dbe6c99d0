/*
 * Bottom sheet that lists the actions for a dashboard card and passes the chosen one to the
 * listener given in its constructor. The card arrives serialized in the fragment arguments under
 * Constants.CARD_ITEM_KEY. onCreateView reads the card, builds the options from it and binds them
 * to a RecyclerView through CardOptionsListAdapter. When the adapter reports a click, onItemClick
 * forwards it and closes the sheet.
 */
package com.android.mcafee.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.dashboard.adapter.CardOptionsListAdapter
import com.android.mcafee.ui.dashboard.model.BaseCardModel
import com.android.mcafee.ui.dashboard.model.CardOptionsListItemModel
import com.android.mcafee.ui.dashboard.model.CardTypeInterface
import com.android.mcafee.ui.framework.R
import com.android.mcafee.widget.BaseBottomSheetDialogFragment

@StabilityInferred(parameters = 0)
class CardOptionsBottomSheet(private val clickListener: OnClickListener) : BaseBottomSheetDialogFragment(),
    CardOptionsListAdapter.OnItemClickListener {
    private lateinit var cardItem: CardTypeInterface

    companion object {
        val TAG: String = CardOptionsBottomSheet::class.java.toString()
    }

    override fun getTheme(): Int {
        return R.style.BaseBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.card_options_bottom_sheet, container, false)
        // The cast to a non-null type throws if the arguments or the card entry are missing, so
        // callers must set CARD_ITEM_KEY before showing the sheet.
        cardItem = arguments?.getSerializable(Constants.CARD_ITEM_KEY) as CardTypeInterface
        val adapter: CardOptionsListAdapter =
            CardOptionsListAdapter(buildCardOptions(), this, viewAdjustmentHandler)
        val mRecyclerView: RecyclerView? = view.findViewById(R.id.dashboard_card_options_list)
        mRecyclerView!!.apply {
            layoutManager = LinearLayoutManager(activity)
            setHasFixedSize(true)
            this.adapter = adapter
        }

        return view
    }

    override fun onItemClick(cardOption: CardOptionsListItemModel) {
        clickListener.onItemClick(cardOption)
        // Allowing state loss lets the sheet close even after the host has saved its state.
        dismissAllowingStateLoss()
    }

    private fun buildCardOptions(): MutableList<CardOptionsListItemModel> {
        val cardOptionsList: MutableList<CardOptionsListItemModel> = arrayListOf()
        val cardId = (cardItem as BaseCardModel).cardId
        // Option 1 is added only when isCardDismissed is true, and option 2 is always added, so
        // the list holds one or two entries.
        if (cardItem.isCardDismissed) {
            cardOptionsList.add(
                CardOptionsListItemModel(
                    1,
                    cardId,
                    R.drawable.close,
                    "Dismiss"
                )
            )
        }
        cardOptionsList.add(
            CardOptionsListItemModel(
                2,
                cardId,
                R.drawable.img_card_timer,
                "Remind me later"
            )
        )
        return cardOptionsList
    }

    interface OnClickListener {
        fun onItemClick(cardOption: CardOptionsListItemModel)
    }
}
