/*
 * Describes a substatus with its handle, name, included handles, color and active flag, and makes
 * it Parcelable so Android can pass it between components. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, because a parcel stores no field names; changing
 * one side alone breaks decoding.
 */
package com.selleria.worktracker.io.db.data

import android.os.Parcel
import android.os.Parcelable
import com.selleria.worktracker.utils.getBool
import com.selleria.worktracker.utils.writeBool

data class Substatus(
        var handle: String,
        var name: String,
        var includeHandles: List<String>,
        var color: Int,
        var isActive: Boolean
) : Parcelable {

    /**
     * Both strings are asserted non-null, so a parcel holding a null string here throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            getListFromParcel(parcel),
            parcel.readInt(),
            parcel.getBool()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(handle)
        parcel.writeString(name)
        parcel.writeStringList(includeHandles)
        parcel.writeInt(color)
        parcel.writeBool(isActive)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<Substatus> {
        override fun createFromParcel(parcel: Parcel): Substatus {
            return Substatus(parcel)
        }

        /**
         * The framework fills the returned null slots itself.
         */
        override fun newArray(size: Int): Array<Substatus?> {
            return arrayOfNulls(size)
        }

        private fun getListFromParcel(parcel: Parcel): List<String> {
            val list = ArrayList<String>()
            parcel.readStringList(list)
            return list
        }
    }
}
