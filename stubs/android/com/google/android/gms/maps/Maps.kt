/*
 * Stands in for Google Maps (Google Play services is not available here): the map fragments show a
 * plain view, a solid colour with the word "Map", and hand a GoogleMap that keeps its camera target,
 * markers and circles. Moving the camera, by moveCamera or by dragging the view, tells the
 * camera-move listener, as a map does. Only the members the app calls.
 */
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

fun interface OnMapReadyCallback {
    fun onMapReady(map: GoogleMap?)
}

class CameraUpdate internal constructor(internal val target: LatLng)

object CameraUpdateFactory {
    fun newLatLng(latLng: LatLng) = CameraUpdate(latLng)
}

class UiSettings {
    var isScrollGesturesEnabled = true
}

class GoogleMap internal constructor() {

    fun interface OnCameraMoveListener {
        fun onCameraMove()
    }

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0))
        private set
    val uiSettings = UiSettings()
    var isMyLocationEnabled = false
    val markers = mutableListOf<Marker>()
    val circles = mutableListOf<Circle>()
    private var cameraMoveListener: OnCameraMoveListener? = null

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = CameraPosition(update.target)
        cameraMoveListener?.onCameraMove()
    }

    fun addMarker(options: MarkerOptions) = Marker(options, markers).also { markers += it }

    fun addCircle(options: CircleOptions) = Circle(options).also { circles += it }

    fun setOnCameraMoveListener(listener: OnCameraMoveListener?) {
        cameraMoveListener = listener
    }

    /** The plain view draws no map, so there is nothing to pad. */
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {}

    /** A drag moves the camera the other way, by [DEGREES_PER_PIXEL]. */
    internal fun createView(context: Context): View = TextView(context).apply {
        text = "Map"
        gravity = Gravity.CENTER
        setTextColor(Color.DKGRAY)
        setBackgroundColor(Color.rgb(0xC8, 0xE6, 0xC9))
        var lastX = 0f
        var lastY = 0f
        setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_MOVE && uiSettings.isScrollGesturesEnabled) {
                val target = cameraPosition.target
                moveCamera(CameraUpdate(LatLng(
                    target.latitude + (event.y - lastY) * DEGREES_PER_PIXEL,
                    target.longitude - (event.x - lastX) * DEGREES_PER_PIXEL
                )))
            }
            lastX = event.x
            lastY = event.y
            true
        }
    }

    /** Ready once the caller has returned, as a map is. */
    internal fun whenReady(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(this) }
    }

    private companion object {
        const val DEGREES_PER_PIXEL = 0.0001
    }
}

class SupportMapFragment : androidx.fragment.app.Fragment() {
    private val map = GoogleMap()

    fun getMapAsync(callback: OnMapReadyCallback) = map.whenReady(callback)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        map.createView(inflater.context)
}

@Suppress("DEPRECATION")
class MapFragment : android.app.Fragment() {
    private val map = GoogleMap()

    fun getMapAsync(callback: OnMapReadyCallback) = map.whenReady(callback)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        map.createView(inflater.context)
}
