/*
 * A map position of 0,0 stands for no position set.
 */
package com.selleria.worktracker.utils

import com.google.android.gms.maps.model.LatLng

fun LatLng.isEmpty(): Boolean = latitude == 0.0 && longitude == 0.0
