/*
 * An app version read from its name ("1.2.40"): versions compare part by part as numbers, a
 * missing part counting as 0.
 */
package com.selleria.worktracker.domain.model

data class Version(val name: String) : Comparable<Version> {

    private val parts: List<Int> = name.split(".").map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }

    override fun compareTo(other: Version): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val difference = parts.getOrElse(i) { 0 } - other.parts.getOrElse(i) { 0 }
            if (difference != 0) return difference
        }
        return 0
    }
}
