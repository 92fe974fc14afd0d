/*
 * Maps a stored unit-system name to a unit with its metres-per-unit factor and short label; null
 * or any unrecognised name falls back to METRIC.
 */
package com.selleria.worktracker.io.db.data

enum class LengthUnits(val metresInUnit: Double, val shortUnit: String) {
    METRIC(1000.0, "km"),
    IMPERIAL(1609.344, "mi");

    companion object {
        fun byName(name: String?): LengthUnits {
            if (name == "imperial") {
                return IMPERIAL
            } else if(name == "metric") {
                return METRIC
            }
            return METRIC
        }
    }
}
