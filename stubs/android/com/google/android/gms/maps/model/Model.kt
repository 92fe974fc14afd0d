/*
 * Stands in for Google Maps (Google Play services is not available here): the map's model classes,
 * with the members the app calls. Markers and circles keep what is set on them; nothing is drawn.
 */
package com.google.android.gms.maps.model

data class LatLng(val latitude: Double, val longitude: Double)

class CameraPosition(val target: LatLng)

class BitmapDescriptor internal constructor(val resourceId: Int)

object BitmapDescriptorFactory {
    fun fromResource(resourceId: Int) = BitmapDescriptor(resourceId)
}

class MarkerOptions {
    var position: LatLng? = null
        private set
    var icon: BitmapDescriptor? = null
        private set

    fun position(position: LatLng) = apply { this.position = position }

    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
}

class Marker internal constructor(options: MarkerOptions, private val map: MutableList<Marker>) {
    var position: LatLng = options.position ?: LatLng(0.0, 0.0)
    val icon = options.icon
    var alpha = 1f

    /** Takes the marker off its map. */
    fun remove() {
        map -= this
    }
}

class CircleOptions {
    var center: LatLng? = null
        private set
    var fillColor = 0
        private set
    var strokeColor = 0
        private set
    var strokeWidth = 0f
        private set

    fun center(center: LatLng) = apply { this.center = center }

    fun fillColor(color: Int) = apply { fillColor = color }

    fun strokeColor(color: Int) = apply { strokeColor = color }

    fun strokeWidth(width: Float) = apply { strokeWidth = width }
}

class Circle internal constructor(options: CircleOptions) {
    var center: LatLng = options.center ?: LatLng(0.0, 0.0)
    var radius = 0.0
    val fillColor = options.fillColor
    val strokeColor = options.strokeColor
    val strokeWidth = options.strokeWidth
}
