package com.android.mcafee.dashboard.interfaces

import com.android.mcafee.dashboard.model.ChangedCardWithNoContext

/**
 * Interface for listening to Feature card changes.
 */
interface DashboardFeatureCardChangeListener {
    /**
     * This is invoked when feature card added change occurs
     *
     * @param changedCard    The added feature card.
     * @param onlyUpdatedChangedCard The part of the card that was updated.
     */
    fun onFeatureCardAdded(changedCard: ChangedCardWithNoContext,
                       onlyUpdatedChangedCard: ChangedCardWithNoContext?)
    /**
     * This is invoked when feature card changed occurs
     *
     * @param old    The old feature card.
     * @param newCard    The new feature card.
     * @param onlyUpdatedChangedCard The part of the card that was updated.
     */
    fun onFeatureCardChanged(old: ChangedCardWithNoContext?,
                       newCard: ChangedCardWithNoContext,
                       onlyUpdatedChangedCard: ChangedCardWithNoContext?)

    /**
     * This is invoked when feature card removed occurs
     *
     * @param removedCard The removed feature card.
     * @param onlyRemovedChangedCard The part of the card that was removed.
     */
    fun onFeatureCardRemoved(removedCard: ChangedCardWithNoContext,
                             onlyRemovedChangedCard: ChangedCardWithNoContext?)

}
