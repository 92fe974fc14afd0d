/*
 * Holds the single numeric value read from a response's distance key.
 */
package com.selleria.worktracker.io.retrofit.data

import com.google.gson.annotations.SerializedName

data class TimesheetDistanceResponse(@SerializedName("distance") val distance: Double)
