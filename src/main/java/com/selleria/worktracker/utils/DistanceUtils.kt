/*
 * Distances in the company's length units (kilometres or miles): the travel-distance slider, whose
 * top value means unlimited (stored as 0 km), and distances in metres formatted for display.
 */
package com.selleria.worktracker.utils

import com.selleria.worktracker.io.db.data.LengthUnits
import com.selleria.worktracker.io.db.prefs.AuthPrefs
import java.util.Locale
import kotlin.math.roundToInt

class DistanceUtils(private val authPrefs: AuthPrefs) {

    private val units: LengthUnits
        get() = LengthUnits.byName(authPrefs.getProfileData().lengthUnits)

    /** The stored travel distance in the slider's unit; unlimited is the slider's top. */
    fun getTravelDistanceValue(): Int {
        val km = authPrefs.getProfileData().travelDistance
        if (km <= 0) return getSliderMax()
        return (km / getKilometresInUnit()).roundToInt().coerceAtMost(getSliderMax())
    }

    fun getSliderMax(): Int = SLIDER_MAX

    fun getMetresInUnit(): Double = units.metresInUnit

    fun getKilometresInUnit(): Double = units.metresInUnit / METRES_IN_KM

    fun getShortUnit(): String = units.shortUnit

    fun toFormattedDistance(distance: Double): String =
        String.format(Locale.getDefault(), "%.1f %s", distance / units.metresInUnit, units.shortUnit)

    private companion object {
        const val SLIDER_MAX = 100
        const val METRES_IN_KM = 1000.0
    }
}
