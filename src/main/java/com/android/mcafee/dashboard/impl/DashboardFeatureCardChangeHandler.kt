/*
 * Keeps a shared DashboardCardsList in step with card add, change and remove events, and tells a
 * DashboardCardChangeListener what changed. Each event callback posts its work to the given
 * Handler, so the list is changed and the listener is notified on that Handler's thread, in
 * posting order. Add and change events are routed by the concrete changed-card type to an update
 * method. That method either writes a single-slot card directly or, for feature-style cards,
 * inserts, replaces or removes entries in priority-ordered lists through CardUpdateInterface
 * objects. Every update builds a DashboardCardsListDirty naming the sections to redraw and the
 * card contexts involved, then passes it with the changed list to the listener.
 */
package com.android.mcafee.dashboard.impl

import android.os.Handler

import com.android.mcafee.dashboard.DashboardCardChangeListener
import com.android.mcafee.dashboard.builders.DashboardCardsListDirtyBuilder
import com.android.mcafee.dashboard.impl.utils.CardUpdateInterface
import com.android.mcafee.dashboard.impl.utils.DashboardFeatureCardHelper
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardChangeListener
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardWithContext
import com.android.mcafee.dashboard.model.ChangedActivationCard
import com.android.mcafee.dashboard.model.ChangedCardWithNoContext
import com.android.mcafee.dashboard.model.ChangedDashboardTileCard
import com.android.mcafee.dashboard.model.ChangedFeatureCard
import com.android.mcafee.dashboard.model.ChangedProtectMoreDeviceCard
import com.android.mcafee.dashboard.model.ChangedSubscriptionCard
import com.android.mcafee.dashboard.model.DashboardCardsList
import com.android.mcafee.dashboard.model.DashboardCardsListDirty
import com.zenrivio.android.debug.McLog

/**
 * The cards list is changed only inside runnables posted to the handler. The same list instance is
 * handed to the listener on every notification, so the listener sees the list after the change it
 * is told about.
 */
class DashboardFeatureCardChangeHandler(
    private val mHandler: Handler,
    private val mDashboardCardsList: DashboardCardsList,
    private val mListener: DashboardCardChangeListener
) : DashboardFeatureCardChangeListener {

  companion object {
    const val TAG = "Dashboard.cardMgr.OBS"
  }

  override fun onFeatureCardAdded(
      changedCard: ChangedCardWithNoContext,
      onlyUpdatedChangedCard: ChangedCardWithNoContext?
  ) {
    // Posting defers the whole update, so nothing in the list has changed when this returns.
    // `this` is the change handler itself, passed in as owner.
    mHandler.post { dispatchAddedCard(changedCard, this, onlyUpdatedChangedCard) }
  }

  override fun onFeatureCardChanged(
      old: ChangedCardWithNoContext?,
      new: ChangedCardWithNoContext,
      onlyUpdatedChangedCard: ChangedCardWithNoContext?
  ) {
    // The old card is ignored. A change is handled exactly like an add, driven only by the new
    // card's contents and the optional only-updated card.
    mHandler.post { dispatchChangedCard(new, this, onlyUpdatedChangedCard) }
  }

  override fun onFeatureCardRemoved(
      removedCard: ChangedCardWithNoContext,
      onlyRemovedChangedCard: ChangedCardWithNoContext?
  ) {
    // Removal is deferred onto the handler the same way, so it stays ordered with earlier add and
    // change events.
    mHandler.post { dispatchRemovedCard(removedCard, onlyRemovedChangedCard, this) }
  }

  private fun dispatchAddedCard(
      changedCard: ChangedCardWithNoContext,
      owner: DashboardFeatureCardChangeHandler,
      onlyUpdatedChangedCard: ChangedCardWithNoContext?
  ) {
    McLog.d(TAG, "on feature card added: $changedCard")
    // Only the five listed subtypes are handled. Any other ChangedCardWithNoContext falls through
    // without touching the list or notifying the listener. The only-updated card is forwarded only
    // when it has the same subtype as the changed card; otherwise the update method gets null and
    // treats nothing as explicitly updated.
    when {
      changedCard is ChangedFeatureCard -> {
        owner.updateFeatureCard(
            changedCard,
            if (onlyUpdatedChangedCard is ChangedFeatureCard) {
              onlyUpdatedChangedCard
            } else {
              null
            }
        )
      }
      changedCard is ChangedSubscriptionCard -> {
        owner.updateSubscriptionCard(
            changedCard,
            if (onlyUpdatedChangedCard is ChangedSubscriptionCard) {
              onlyUpdatedChangedCard
            } else {
              null
            }
        )
      }
      changedCard is ChangedActivationCard -> {
        owner.updateActivationCard(
            changedCard,
            if (onlyUpdatedChangedCard is ChangedActivationCard) {
              onlyUpdatedChangedCard
            } else {
              null
            }
        )
      }
      changedCard is ChangedDashboardTileCard -> {
        owner.updateDashboardTitleCard(
            changedCard,
            if (onlyUpdatedChangedCard is ChangedDashboardTileCard) {
              onlyUpdatedChangedCard
            } else {
              null
            }
        )
      }
      changedCard is ChangedProtectMoreDeviceCard -> {
        owner.updateProtectMoreDeviceCard(
            changedCard,
            if (onlyUpdatedChangedCard is ChangedProtectMoreDeviceCard) {
              onlyUpdatedChangedCard
            } else {
              null
            }
        )
      }
    }
  }

  private fun dispatchChangedCard(
      newCard: ChangedCardWithNoContext,
      owner: DashboardFeatureCardChangeHandler,
      onlyUpdatedChangedCard: ChangedCardWithNoContext?
  ) {
    McLog.d(TAG, "on feature card changed")
    // Same routing as dispatchAddedCard, including the rule that a mismatched only-updated card
    // becomes null. The only difference is that the log line omits the card.
    when {
      newCard is ChangedFeatureCard -> {
        owner.updateFeatureCard(
            newCard,
            if (onlyUpdatedChangedCard is ChangedFeatureCard) {
              onlyUpdatedChangedCard
            } else {
              null
            }
        )
      }
      newCard is ChangedSubscriptionCard -> {
        owner.updateSubscriptionCard(
            newCard,
            if (onlyUpdatedChangedCard is ChangedSubscriptionCard) {
              onlyUpdatedChangedCard
            } else {
              null
            }
        )
      }
      newCard is ChangedActivationCard -> {
        owner.updateActivationCard(
            newCard,
            if (onlyUpdatedChangedCard is ChangedActivationCard) {
              onlyUpdatedChangedCard
            } else {
              null
            }
        )
      }
      newCard is ChangedDashboardTileCard -> {
        owner.updateDashboardTitleCard(
            newCard,
            if (onlyUpdatedChangedCard is ChangedDashboardTileCard) {
              onlyUpdatedChangedCard
            } else {
              null
            }
        )
      }
      newCard is ChangedProtectMoreDeviceCard -> {
        owner.updateProtectMoreDeviceCard(
            newCard,
            if (onlyUpdatedChangedCard is ChangedProtectMoreDeviceCard) {
              onlyUpdatedChangedCard
            } else {
              null
            }
        )
      }
    }
  }

  private fun updateSubscriptionCard(
      changedCard: ChangedSubscriptionCard,
      onlyUpdatedChangedCard: ChangedSubscriptionCard?
  ) {
    McLog.d(TAG, "Add/Update subscription card: $changedCard")
    // Both slots are overwritten from the event, so a null banner or floating card in the event
    // clears the one currently held.
    mDashboardCardsList.subscriptionBannerCard = changedCard.subscriptionBannerCard
    mDashboardCardsList.subscriptionFloatingCard = changedCard.subscriptionFloatingCard

    // One flag drives both dirty bits. If the only-updated card carries either a banner or a
    // floating card, both sections are marked dirty; for example, banner non-null and floating
    // null gives true for both. With no only-updated card both stay false, but the listener is
    // still notified with the event's card context.
    val isDirty =
        onlyUpdatedChangedCard?.subscriptionBannerCard != null ||
            onlyUpdatedChangedCard?.subscriptionFloatingCard != null
    notifyCardsChanged(
        mDashboardCardsList,
        DashboardCardsListDirtyBuilder()
            .setSubscriptionBannerCardDirty(isDirty)
            .setSubscriptionFloatingCardDirty(isDirty)
            .addCardContext(changedCard.cardContext)
            .build()
    )
  }

  private fun updateActivationCard(
      changedCard: ChangedActivationCard,
      onlyUpdatedChangedCard: ChangedActivationCard?
  ) {
    McLog.d(TAG, "Add/Update activation card: $changedCard")
    mDashboardCardsList.activationCard = changedCard.activationCard
    // The slot is overwritten even when the same card is set again. Dirtiness comes only from the
    // only-updated card, never from comparing the old and new cards.
    val isDirty = onlyUpdatedChangedCard?.activationCard != null
    notifyCardsChanged(
        mDashboardCardsList,
        DashboardCardsListDirtyBuilder()
            .setActivationCardDirty(isDirty)
            .addCardContext(changedCard.cardContext)
            .build()
    )
  }

  private fun updateDashboardTitleCard(
      changedCard: ChangedDashboardTileCard,
      onlyUpdatedChangedCard: ChangedDashboardTileCard?
  ) {
    McLog.d(TAG, "Add/Update dashboard title card: $changedCard")
    mDashboardCardsList.dashboardTitle = changedCard.dashboardTitle
    // Same rule as the activation card: overwrite the slot, and mark it dirty only when the
    // only-updated card carries a title.
    val isDirty = onlyUpdatedChangedCard?.dashboardTitle != null
    notifyCardsChanged(
        mDashboardCardsList,
        DashboardCardsListDirtyBuilder()
            .setDashboardTitleDirty(isDirty)
            .addCardContext(changedCard.cardContext)
            .build()
    )
  }

  private fun updateProtectMoreDeviceCard(
      changedCard: ChangedProtectMoreDeviceCard,
      onlyUpdatedChangedCard: ChangedProtectMoreDeviceCard?
  ) {
    McLog.d(TAG, "Add/Update protect more device card: $changedCard")
    mDashboardCardsList.protectMoreDeviceCard = changedCard.protectMoreDeviceCard
    // Same overwrite-then-flag rule, applied to the protect-more-device slot.
    val isDirty = onlyUpdatedChangedCard?.protectMoreDeviceCard != null
    notifyCardsChanged(
        mDashboardCardsList,
        DashboardCardsListDirtyBuilder()
            .setProtectMoreDeviceCardDirty(isDirty)
            .addCardContext(changedCard.cardContext)
            .build()
    )
  }

  /**
   * Applies up to four optional sections of the event in a fixed order: feature cards, protection
   * menu, update protection, discover more. All sections share one dirty builder and one log
   * buffer, and a single notification follows even if no section became dirty. In each section, an
   * entry holding a card means add or replace, and an entry whose card is null means remove the
   * card matching its context.
   */
  private fun updateFeatureCard(
      dashboardFeatureCard: ChangedFeatureCard,
      onlyUpdatedChangedCard: ChangedFeatureCard?
  ) {
    McLog.d(TAG, "Add/Update card: $dashboardFeatureCard")
    val sb = StringBuilder()

    val cardsList = mDashboardCardsList
    val dirtyBuilder = DashboardCardsListDirtyBuilder()

    // Process feature cards
    dashboardFeatureCard.featureCardsWithContext?.let {
      // The returned CardUpdateInterface is built from cardsList, so addOrReplaceCard and
      // removeCard edit the shared list in place.
      val updateInterface = DashboardFeatureCardHelper.getFeatureCardUpdateHandler(cardsList)
      sb.append("Dirty: Fcard(")
      it.forEach { cardWithContext ->
        val featureCard = cardWithContext.featureCard
        if (featureCard != null) {
          val existingCard =
              addOrReplaceCard(
                  cardWithContext.cardContext,
                  featureCard,
                  updateInterface
              )
          // A card counts as changed when nothing was replaced or when the replaced card is not
          // isSame as the new one. Replacing a card with an isSame copy still moves it to its
          // priority position but leaves the section clean.
          val isReplaced =
              existingCard == null || !featureCard.isSame(existingCard)
          sb.append("IsReplaced:${isReplaced}")
          if (isReplaced) {
            dirtyBuilder.setFeatureCardListDirty(true)
          }
        } else {
          // The section becomes dirty only if a card matching the context was actually present and
          // removed.
          val isRemoved = removeCard(cardWithContext.cardContext, updateInterface)
          sb.append("Removed:${isRemoved}")
          if (isRemoved) {
            dirtyBuilder.setFeatureCardListDirty(true)
          }
        }
      }
      sb.append(")")
      // Cards listed in the only-updated event force the section dirty and have their contexts
      // recorded, even when the replacement above found them isSame. This check sits inside the
      // section's let, so it is skipped whenever the main event has no feature card list.
      onlyUpdatedChangedCard?.featureCardsWithContext?.let { updatedCards ->
        sb.append("UpFcard(true)")
        dirtyBuilder.setFeatureCardListDirty(true)
        updatedCards.forEach { cardWithContext ->
          dirtyBuilder.addCardContext(cardWithContext.cardContext)
        }
      }
    }

    sb.append(",ProtectionMenu(")
    // Process protection menu
    dashboardFeatureCard.protectionMenuCardWithContext?.let {
      // The protection menu is a single entry but follows the same add, replace or remove rule as
      // each feature card entry.
      val updateInterface =
          DashboardFeatureCardHelper.getProtectionMenuCardUpdateHandler(cardsList)
      val protectionMenuCard = it.protectionMenuCard
      if (protectionMenuCard != null) {
        val existingCard =
            addOrReplaceCard(it.cardContext, protectionMenuCard, updateInterface)
        val isReplaced = existingCard == null || !protectionMenuCard.isSame(existingCard)
        sb.append("IsReplaced:${isReplaced}")
        if (isReplaced) {
          dirtyBuilder.setProtectionMenuCardListDirty(isReplaced)
        }
      } else {
        val isRemoved = removeCard(it.cardContext, updateInterface)
        sb.append("Removed:${isRemoved}")
        if (isRemoved) {
          dirtyBuilder.setProtectionMenuCardListDirty(isRemoved)
        }
      }
      sb.append(")")
      // The only-updated protection menu forces dirtiness and records its context even if the card
      // above was isSame.
      onlyUpdatedChangedCard?.protectionMenuCardWithContext?.let { card ->
        sb.append(",UpProtectionMenu(true)")
        dirtyBuilder.setProtectionMenuCardListDirty(true).addCardContext(card.cardContext)
      }
    }

    // Process update protection
    sb.append(",UpdateProtectionMenu(")
    // Update protection uses the same add, replace or remove rule, with its own update interface
    // and dirty flag.
    dashboardFeatureCard.updateProtectionCardWithContext?.let {
      val updateInterface =
          DashboardFeatureCardHelper.getUpdateProtectionCardUpdateHandler(cardsList)
      val updateProtectionCard = it.updateProtectionCard
      if (updateProtectionCard != null) {
        val existingCard =
            addOrReplaceCard(it.cardContext, updateProtectionCard, updateInterface)
        val isReplaced = existingCard == null || !updateProtectionCard.isSame(existingCard)
        sb.append("IsReplaced:${isReplaced}")
        if (isReplaced) {
          dirtyBuilder.setUpdateProtectionCardListDirty(isReplaced)
        }
      } else {
        val isRemoved = removeCard(it.cardContext, updateInterface)
        sb.append("Removed:${isRemoved}")
        if (isRemoved) {
          dirtyBuilder.setUpdateProtectionCardListDirty(isRemoved)
        }
      }
      sb.append(")")
      onlyUpdatedChangedCard?.updateProtectionCardWithContext?.let { card ->
        sb.append(",UpUpdateProtectionMenu(true)")
        dirtyBuilder.setUpdateProtectionCardListDirty(true).addCardContext(card.cardContext)
      }
    }

    // Process discover more
    sb.append(",DiscoverMore(")
    // Discover more uses the same add, replace or remove rule, with its own update interface and
    // dirty flag.
    dashboardFeatureCard.discoverMoreCardWithContext?.let {
      val updateInterface =
          DashboardFeatureCardHelper.getDiscoverMoreCardUpdateHandler(cardsList)
      val discoverMoreCard = it.discoverMoreCard
      if (discoverMoreCard != null) {
        val existingCard =
            addOrReplaceCard(it.cardContext, discoverMoreCard, updateInterface)
        val isReplaced = existingCard == null || !discoverMoreCard.isSame(existingCard)
        sb.append("IsReplaced:${isReplaced}")
        if (isReplaced) {
          dirtyBuilder.setDiscoverMoreCardListDirty(isReplaced)
        }
      } else {
        val isRemoved = removeCard(it.cardContext, updateInterface)
        sb.append("Removed:${isRemoved}")
        if (isRemoved) {
          dirtyBuilder.setDiscoverMoreCardListDirty(isRemoved)
        }
      }
      sb.append(")")
      onlyUpdatedChangedCard?.discoverMoreCardWithContext?.let { card ->
        sb.append(",UpDiscoverMore(true)")
        dirtyBuilder.setDiscoverMoreCardListDirty(true).addCardContext(card.cardContext)
      }
    }
    McLog.d(TAG, "Dirty: $sb")
    // Exactly one notification per event carries the combined dirty state of all four sections.
    notifyCardsChanged(mDashboardCardsList, dirtyBuilder.build())
    McLog.d(TAG, "Add/Update card completed")
  }

  private fun notifyCardsChanged(
      cards: DashboardCardsList,
      dirtyBuilder: DashboardCardsListDirty
  ) {
    McLog.d(TAG, "Notifying Card change from observer")
    // The listener receives the DashboardCardsList instance that this class keeps changing, not a
    // snapshot of it.
    mListener.onChanged(cards, dirtyBuilder)
  }

  /**
   * Inserts the card at the position given by its priority, replacing an existing entry of the
   * same card. Returns the replaced card, if any.
   */
  private fun addOrReplaceCard(
      cardContext: CardContext,
      cardWithData: CardWithContext,
      cardListUpdateInterface: CardUpdateInterface
  ): CardWithContext? {
    McLog.d(TAG, "Add or update card: $cardContext")
    var oldCard: CardWithContext? = null
    val priority: Int = cardContext.priority
    val count: Int = cardListUpdateInterface.getSize()
    var sameCardIndex = -1
    var idx = count
    var foundIndex = false
    // One pass finds two positions. The insertion index is the first position whose priority is at
    // least the new priority, or the list end if there is none, so a new card goes before existing
    // cards of equal priority. The other is the position of an existing entry for the same card.
    // The loop stops early only once both have been found.
    for (i in 0 until count) {
      val context = cardListUpdateInterface.getCardContextAt(i)
      if (!foundIndex && context.priority >= priority) {
        foundIndex = true
        idx = i
      }
      if (context.isSameCard(cardContext)) {
        sameCardIndex = i
        if (foundIndex) {
          break
        }
      }
    }
    if (sameCardIndex >= 0) {
      // Removing the old entry shifts everything after it left by one, so an insertion point past
      // it must move back by one. Example: with priorities [1,3,5,7], the card at index 1 returns
      // with priority 6. idx is 3 and sameCardIndex is 1, so idx becomes 2; after removal the list
      // is [1,5,7], and inserting gives [1,5,6,7]. Returning with priority 2 instead gives idx 1,
      // no shift, and [1,2,5,7].
      if ((idx > 0) and
          if (idx > sameCardIndex) {
            true
          } else {
            false
          }
      ) --idx
      // If removeAt throws, the exception is logged and swallowed, oldCard stays null, and the
      // card is still inserted below.
      try {
        oldCard = cardListUpdateInterface.removeAt(sameCardIndex)
      } catch (e: Exception) {
        McLog.d(TAG, "exception while adding or removing card ${e.message}")
      }
    }
    // Insertion always happens, so when no entry matches, the card is simply added and null is
    // returned.
    cardListUpdateInterface.add(idx, cardWithData)
    return oldCard
  }

  private fun removeCard(
      cardContext: CardContext,
      cardListUpdateInterface: CardUpdateInterface
  ): Boolean {
    var result = false
    McLog.d(TAG, "Remove card: $cardContext")
    val count = cardListUpdateInterface.getSize()
    var index = -1
    // Only the first entry whose context matches is removed. The method returns false when nothing
    // matches, including on an empty list.
    for (i in 0 until count) {
      if (cardListUpdateInterface.getCardContextAt(i).isSameCard(cardContext)) {
        index = i
        break
      }
    }
    if (index >= 0) {
      cardListUpdateInterface.removeAt(index)
      result = true
    }
    return result
  }

  private fun dispatchRemovedCard(
      removedCard: ChangedCardWithNoContext,
      onlyRemovedChangedCard: ChangedCardWithNoContext?,
      owner: DashboardFeatureCardChangeHandler
  ) {
    McLog.d(TAG, "on feature card removed: $removedCard")

    // Unlike the add path, a remove event clears single-slot cards outright. For feature-style
    // cards it deletes only the entries whose card is null.
    val dirtyBuilder = DashboardCardsListDirtyBuilder()
    when (removedCard) {
      is ChangedFeatureCard -> {
        val updatedCard = onlyRemovedChangedCard as? ChangedFeatureCard
        val changedCard = (removedCard as ChangedFeatureCard)
        changedCard.featureCardsWithContext?.let {
          val helper =
              DashboardFeatureCardHelper.getFeatureCardUpdateHandler(
                  owner.mDashboardCardsList
              )
          // Entries that still carry a card are left in place. The result of removeCard is
          // ignored, so the feature list becomes dirty only through the only-removed card below.
          it.forEach { cardWithContext ->
            if (cardWithContext.featureCard == null) {
              owner.removeCard(cardWithContext.cardContext, helper)
            }
          }
          // Dirtiness and contexts come only from the only-removed event's feature list. They are
          // applied only when the main event also has a feature card list.
          updatedCard?.featureCardsWithContext?.run {
            dirtyBuilder.setFeatureCardListDirty(true)
            this.forEach { context ->
              dirtyBuilder.addCardContext(context.cardContext)
            }
          }
        }

        // The protection menu, update protection and discover more sections follow the same
        // pattern: remove if the card is null, and take dirtiness only from the only-removed card.
        changedCard.protectionMenuCardWithContext?.let {
          if (it.protectionMenuCard == null) {
            owner.removeCard(
                it.cardContext,
                DashboardFeatureCardHelper.getProtectionMenuCardUpdateHandler(
                    owner.mDashboardCardsList
                )
            )
          }
          updatedCard?.protectionMenuCardWithContext?.run {
            dirtyBuilder.setProtectionMenuCardListDirty(true).addCardContext(cardContext)
          }
        }

        changedCard.updateProtectionCardWithContext?.let {
          if (it.updateProtectionCard == null) {
            owner.removeCard(
                it.cardContext,
                DashboardFeatureCardHelper.getUpdateProtectionCardUpdateHandler(
                    owner.mDashboardCardsList
                )
            )
          }
          updatedCard?.updateProtectionCardWithContext?.run {
            dirtyBuilder
                .setUpdateProtectionCardListDirty(true)
                .addCardContext(cardContext)
          }
        }

        changedCard.discoverMoreCardWithContext?.let {
          if (it.discoverMoreCard == null) {
            owner.removeCard(
                it.cardContext,
                DashboardFeatureCardHelper.getDiscoverMoreCardUpdateHandler(
                    owner.mDashboardCardsList
                )
            )
          }
          updatedCard?.discoverMoreCardWithContext?.run {
            dirtyBuilder.setDiscoverMoreCardListDirty(true).addCardContext(cardContext)
          }
        }
      }
      is ChangedSubscriptionCard -> {
        // The current cards are read before the slots are cleared below, because the dirty flags
        // and the recorded context depend on what was showing. Both flags are true if either slot
        // held a card, and the banner's context is recorded in preference to the floating card's.
        val currentSubscriptionCard = owner.mDashboardCardsList.subscriptionBannerCard
        val currentFloatingCard = owner.mDashboardCardsList.subscriptionFloatingCard
        val isSubscriptionDirty = currentSubscriptionCard != null || currentFloatingCard != null
        dirtyBuilder
            .setSubscriptionBannerCardDirty(isSubscriptionDirty)
            .setSubscriptionFloatingCardDirty(isSubscriptionDirty)
            .run {
              (currentSubscriptionCard?.cardContext ?: currentFloatingCard?.cardContext)?.let { context ->
                addCardContext(context)
              }
            }
        owner.mDashboardCardsList.subscriptionBannerCard = null
        owner.mDashboardCardsList.subscriptionFloatingCard = null
      }
      is ChangedActivationCard -> {
        // Marked dirty only when an activation card was present. Removing from an empty slot still
        // notifies, with the section clean.
        val currentActivationCard = owner.mDashboardCardsList.activationCard
        dirtyBuilder
            .setActivationCardDirty(currentActivationCard != null)
            .run {
              currentActivationCard?.cardContext?.let { addCardContext(it) }
            }
        owner.mDashboardCardsList.activationCard = null
      }
      is ChangedDashboardTileCard -> {
        // Same read-then-clear order as the activation card, applied to the dashboard title slot.
        val currentDashboardTitleCard = owner.mDashboardCardsList.dashboardTitle
        dirtyBuilder
            .setDashboardTitleDirty(currentDashboardTitleCard != null)
            .run {
              currentDashboardTitleCard?.cardContext?.let { addCardContext(it) }
            }
        owner.mDashboardCardsList.dashboardTitle = null
      }
      is ChangedProtectMoreDeviceCard -> {
        // Same read-then-clear order, applied to the protect-more-device slot.
        val currentProtectMoreDeviceCard = owner.mDashboardCardsList.protectMoreDeviceCard
        dirtyBuilder
            .setProtectMoreDeviceCardDirty(currentProtectMoreDeviceCard != null)
            .run { currentProtectMoreDeviceCard?.cardContext?.let { addCardContext(it) } }
        owner.mDashboardCardsList.protectMoreDeviceCard = null
      }
    }
    // The notification is sent even when nothing was removed or marked dirty, including for
    // subtypes that match none of the branches.
    owner.notifyCardsChanged(owner.mDashboardCardsList, dirtyBuilder.build())
  }
}
