/*
 * Writes a Boolean to a Parcel as one int (1 or 0) and reads it back.
 */
package com.selleria.worktracker.utils

import android.os.Parcel

fun Parcel.writeBool(value: Boolean) = writeInt(if (value) 1 else 0)

fun Parcel.getBool(): Boolean = readInt() != 0
