/*
 * Lets NavOptions travel inside a Parcel by flattening seven of its values to ints. writeToParcel
 * writes them in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order to rebuild NavOptions.
 */
package com.android.mcafee.navigation

import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavOptions

/**
 * Parcelable wrapper for [NavOptions]
 */
internal class NavOptionsWrapper constructor(private val navOptions: NavOptions) : Parcelable {

    /**
     * Kotlin evaluates arguments left to right, so setPopUpTo reads the id before the inclusive
     * flag; a boolean reads back as true only for 1.
     */
    constructor(parcel: Parcel) : this(
        NavOptions.Builder()
            .setEnterAnim(parcel.readInt())
            .setExitAnim(parcel.readInt())
            .setLaunchSingleTop(parcel.readInt() == 1)
            .setPopEnterAnim(parcel.readInt())
            .setPopExitAnim(parcel.readInt())
            .setPopUpTo(parcel.readInt(), parcel.readInt() == 1)
            .build()
    )

    /**
     * Returns nav options tied to this instance
     *
     * @return the wrapped nav options
     */
    fun getNavOptions(): NavOptions {
        return navOptions
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(navOptions.enterAnim)
        parcel.writeInt(navOptions.exitAnim)
        parcel.writeInt(if (navOptions.shouldLaunchSingleTop()) 1 else 0)
        parcel.writeInt(navOptions.popEnterAnim)
        parcel.writeInt(navOptions.popExitAnim)
        parcel.writeInt(navOptions.popUpToId)
        parcel.writeInt(if (navOptions.isPopUpToInclusive()) 1 else 0)
    }

    /**
     * Android looks up the object named CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<NavOptionsWrapper> {
        override fun createFromParcel(parcel: Parcel): NavOptionsWrapper {
            return NavOptionsWrapper(parcel)
        }

        override fun newArray(size: Int): Array<NavOptionsWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
