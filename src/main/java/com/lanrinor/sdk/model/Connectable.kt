/*
 * Abstract Parcelable base with open, mutable connectableName, connectableIso and connectableId
 * properties for subclasses to override.
 */
package com.lanrinor.sdk.model

import android.os.Parcelable

abstract class Connectable(
        open var connectableName: String,
        open var connectableIso: String,
        open var connectableId: Int
) : Parcelable
