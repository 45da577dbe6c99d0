/*
 * Declares the single operation that syncs the product definition.
 */
package com.android.mcafee.activation.pd

interface PDManager {

    fun syncProductDefinition()
}
