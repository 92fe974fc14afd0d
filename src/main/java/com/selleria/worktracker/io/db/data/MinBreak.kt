/*
 * Holds a minimum break value paired with a time-in-work value, both plain integers.
 */
package com.selleria.worktracker.io.db.data

data class MinBreak (
    val minBreak: Int,
    val timeInWork: Int
)
