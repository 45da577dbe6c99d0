package com.zenrivio.solnovik.processor

import android.content.Context

/**
 * Broadcaster for tracked items; broadcasting is not implemented yet.
 * @param mContext Context
 */
class Broadcaster(private val mContext: Context) : IBroadcaster {

    /**
     * Every call throws NotImplementedError, so callers must not rely on this to return.
     */
    override fun broadcast(trackItems: MutableMap<String, String>?): Boolean {
        TODO("Not yet implemented")
    }
}
