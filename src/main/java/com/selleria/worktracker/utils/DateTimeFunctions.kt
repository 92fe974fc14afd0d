/*
 * The same formatting as plain functions, for callers that pass the millis as an argument; they
 * live apart from the extensions because their JVM signatures are the same.
 */
package com.selleria.worktracker.utils

fun toFormattedDate(time: Long): String = time.toFormattedDate()

fun toFormattedTime(time: Long): String = time.toFormattedTime()

fun toFormattedMinutesTime(minutes: Long): String = minutes.toFormattedMinutesTime()

/** Minutes as H:mm, for example 510 as "8:30". */
fun toSimpleFormattedMinutesTime(minutes: Long): String = String.format("%d:%02d", minutes / 60, minutes % 60)

fun inPast(time: Long): Boolean = time.inPast()
