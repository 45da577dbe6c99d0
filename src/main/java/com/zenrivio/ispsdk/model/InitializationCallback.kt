/*
 * Reports whether initialization succeeded, together with a description of the outcome.
 */
package com.zenrivio.ispsdk.model

interface InitializationCallback {
    fun onInitialized(result: Boolean, description: String)
}
