/*
 * Process-wide holder of in-memory state: which cards to show, locally added or remotely removed
 * cards, VPN connection, Wi-Fi state and protection score. Each mutator updates its field and then
 * notifies listeners through notifyOnDataChanged with a one-entry map keyed by an EVENT_ constant,
 * and most card changes also publish UpdatedCardsEvent. The VPN and Wi-Fi setters also push a
 * string rule state to EventsManager. Only the three methods that modify cardsToShow are
 * @Synchronized.
 */
package com.android.mcafee.ruleengine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.mcafee.eventsbus.EventsManager
import com.android.mcafee.util.DataChangeListenerHandler

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppLocalStateManager @Inject constructor() : DataChangeListenerHandler() {

    companion object {
        const val EVENT_IS_VPN_CONNECTED = "isVpnConnected"
        const val EVENT_REMOVE_LOCAL_CARD = "removeLocalCard"
        const val EVENT_ADD_LOCAL_CARD = "addLocalCard"
        const val EVENT_ADD_REMOVED_CARD = "addRemovedCard"
        const val EVENT_CLEAR_REMOTE_CARDS = "clearRemoteCards"
        const val EVENT_WIFI_STATE = "WifiState"
        const val EVENT_PROTECTION_SCORE = "protectionScore"
        const val WIFI_STATE_SECURE = 1
        const val WIFI_STATE_UNSECURE = 2
        const val WIFI_STATE_OPEN = 3
        const val WIFI_STATE_SECURE_STRING = "WIFI_STATE_SECURE"
        const val WIFI_STATE_UNSECURE_STRING = "WIFI_STATE_UNSECURE"
        const val WIFI_STATE_OPEN_STRING = "WIFI_STATE_OPEN"
        const val WIFI_STATE_DISCONNECTED_STRING = "WIFI_STATE_DISCONNECTED"
        const val WIFI_STATE_DISCONNECTED = 4
    }

    private val localCards = HashSet<String>()
    private val removeCards = HashSet<String>()
    /**
     * Maps a card name to the features requesting it; a card is shown while at least one feature
     * remains in its list.
     */
    private val cardsToShow: HashMap<String, MutableList<String>> = HashMap()
    /**
     * Backing LiveData starts at 0 and is exposed read-only as protectionScore.
     */
    private val protectionScoreData: MutableLiveData<Int> = MutableLiveData(0)
    private var vpnConnected = false
    /**
     * Holds one of the WIFI_STATE_ int codes and starts as disconnected (4).
     */
    var wifiState = WIFI_STATE_DISCONNECTED
    val protectionScore: LiveData<Int> = protectionScoreData

    /**
     * Any code other than 1, 2 or 3 maps to the disconnected name, so 0 or 5 yields
     * WIFI_STATE_DISCONNECTED.
     */
    private fun wifiStateName(wifiState: Int): String {
        return when (wifiState) {
            WIFI_STATE_SECURE -> "WIFI_STATE_SECURE"
            WIFI_STATE_UNSECURE -> "WIFI_STATE_UNSECURE"
            WIFI_STATE_OPEN -> "WIFI_STATE_OPEN"
            else -> "WIFI_STATE_DISCONNECTED"
        }
    }

    private fun notifyCardsChanged() {
        UpdatedCardsEvent().publish()
    }

    @Deprecated("Use addCardToShow")
    fun addCard(card: String) {
        // A duplicate add returns early, so no event is sent twice for the same card.
        if (localCards.contains(card)) {
            return
        }
        localCards.add(card)
        notifyCardsChanged()
        val map = HashMap<String, String>()
        map[EVENT_ADD_LOCAL_CARD] = card
        notifyOnDataChanged(map)
    }

    @Synchronized
    fun addCardToShow(featureName: String, cardName: String) {
        // Unlike addCard, events are sent even when the feature is already listed: calling
        // addCardToShow("a","x") twice leaves ["a"] but notifies twice.
        val featureList = cardsToShow[cardName]
        if (featureList == null) {
            cardsToShow[cardName] = mutableListOf(featureName)
        } else if (!featureList.contains(featureName)) {
            featureList.add(featureName)
        }
        notifyCardsChanged()
        val map = mutableMapOf<String, String>()
        map[EVENT_ADD_LOCAL_CARD] = cardName
        notifyOnDataChanged(map)
    }

    @Synchronized
    fun removeCardShown(featureName: String, cardName: String) {
        cardsToShow[cardName]?.let {
            if (it.isNotEmpty() && it.contains(featureName)) {
                // Removing the last feature leaves an empty list under the key, so showCard
                // returns false and removeCardShown(cardName) later skips it.
                it.remove(featureName)
                notifyCardsChanged()
                val map = mutableMapOf<String, String>()
                map[EVENT_REMOVE_LOCAL_CARD] = cardName
                notifyOnDataChanged(map)
            }
        }
    }

    @Synchronized
    fun removeCardShown(cardName: String) {
        cardsToShow[cardName]?.let {
            // Drops the whole entry however many features requested it; an empty list sends no
            // event.
            if (it.isNotEmpty()) {
                cardsToShow.remove(cardName)
                notifyCardsChanged()
                val map = mutableMapOf<String, String>()
                map[EVENT_REMOVE_LOCAL_CARD] = cardName
                notifyOnDataChanged(map)
            }
        }
    }

    fun showCard(cardName: String): Boolean {
        return cardsToShow[cardName]?.isNotEmpty() ?: false
    }

    @Deprecated("Use removeCardShown")
    fun removeLocalCard(card: String) {
        localCards.remove(card)
        notifyCardsChanged()
        val map = HashMap<String, String>()
        map[EVENT_REMOVE_LOCAL_CARD] = card
        notifyOnDataChanged(map)
    }

    fun removeRemoteCard(card: String) {
        removeCards.add(card)
        notifyCardsChanged()
        val map = HashMap<String, String>()
        map[EVENT_ADD_REMOVED_CARD] = card
        notifyOnDataChanged(map)
    }

    /**
     * Clears like clearRemoteCards, but without publishing UpdatedCardsEvent.
     */
    fun clearRemoveCards() {
        removeCards.clear()
        val map = HashMap<String, Boolean>()
        map[EVENT_CLEAR_REMOTE_CARDS] = true
        notifyOnDataChanged(map)
    }

    fun clearRemoteCards() {
        removeCards.clear()
        notifyCardsChanged()
        val map = HashMap<String, Boolean>()
        map[EVENT_CLEAR_REMOTE_CARDS] = true
        notifyOnDataChanged(map)
    }

    @Deprecated("User addCardToShow/removeCardShown ")
    fun getLocalCards(): HashSet<String> {
        return localCards
    }

    fun getRemoveCards(): HashSet<String> {
        return removeCards
    }

    /**
     *  To Set VPN Connection status
     */

    fun setIsVPNConneted(isConnected: Boolean) {
        vpnConnected = isConnected
        EventsManager.getInstance().setRuleState("IsVpnConnected", isConnected.toString())
        val map = HashMap<String, Boolean>()
        map[EVENT_IS_VPN_CONNECTED] = isConnected
        notifyOnDataChanged(map)
    }

    /**
     *  To Check VPN Connection status
     */
    fun isVPNConnected(): Boolean {
        return vpnConnected
    }

    /**
     * Updates the flag only, with no rule state or listener notification, unlike setIsVPNConneted.
     */
    fun setVPNConnected(isConnected: Boolean) {
        vpnConnected = isConnected
    }

    fun setProtectionScore(score: Int) {
        // postValue lets this run off the main thread; LiveData observers receive the score later
        // on the main thread.
        protectionScoreData.postValue(score)
        val map = HashMap<String, Int>()
        map[EVENT_PROTECTION_SCORE] = score
        notifyOnDataChanged(map)
    }

    fun setCurrentWifiState(wifiState: Int) {
        this.wifiState = wifiState
        EventsManager.getInstance().setRuleState("WifiState", wifiStateName(wifiState))
        val map = HashMap<String, Int>()
        map[EVENT_WIFI_STATE] = wifiState
        notifyOnDataChanged(map)
    }
}
