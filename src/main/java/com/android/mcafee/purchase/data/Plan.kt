/*
 * Lists the plan types as an enum whose Parcelable code is written by hand, so a plan is passed as
 * the name of its constant.
 */
package com.android.mcafee.purchase.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Plan Types
 */
enum class Plan(val planName: String) : Parcelable {

    BASIC("Basic"),
    ADVANCED("Advanced");

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the constant name, not planName, because createFromParcel resolves it with valueOf.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Plan> {
        override fun createFromParcel(parcel: Parcel): Plan {
            // The !! throws on a null string, and valueOf throws for any name that matches no
            // constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Plan?> {
            return arrayOfNulls(size)
        }
    }
}
