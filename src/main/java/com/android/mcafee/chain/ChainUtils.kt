package com.android.mcafee.chain

/**
 * Utility class that provides helper methods for chain tasks.
 */
object ChainUtils {

    /**
     * Returns a new ChainContext object based on the given ChainContextInternal object.
     * @param baseChainContextInternal The base ChainContextInternal object to clone.
     * @return A new ChainContext object with the same data as the base object.
     */
    fun getChainContext(baseChainContextInternal: ChainContextInternal): ChainContext {
        return when (baseChainContextInternal) {
            is ChainContextWithLooper -> {
                // Checked before the general branch so a looper context keeps its looper-specific
                // clone.
                ChainContextWithLooper.cloneChainContext(baseChainContextInternal)
            }
            else -> {
                // Any other ChainContextInternal is cloned by the base clone method.
                ChainContextInternal.cloneChainContext(baseChainContextInternal)
            }
        }
    }
}
