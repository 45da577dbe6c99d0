package com.zenrivio.vsm.fw.scan

import com.zenrivio.vsm.fw.scan.model.VSMThreatsAdapter

/**
 * This abstract class defines the interface for the threats retriever.
 *
 * You should implement this listener which will be called when
 * [EvraViaRetriever] is invoked to get threats and hence this
 * will get the list of threats defined in [VSMThreatsAdapter].
 *
 */
abstract class EvraViaListener {

    /**
     * Chooses which category of AllThreats this listener receives. The get* methods of
     * EvraViaRetriever overwrite it before each request.
     */
    var mListenerFor = ThreatTypes.FILTERED

    /**
     * Called only with a response that carries this listener's category.
     */
    abstract fun onThreatListRetrieved(threats: VSMThreatsAdapter)

    /**
     * Override this function and return either true if the listener
     * should be called whenever the threat changes i.e. added or removed
     * or false if should be called only once. If you return false, the
     * listener wont be called again and its memory will be recovered
     * automatically.
     */
    abstract fun listenContinuously() : Boolean
}
