/*
 * Lets the user pick a work location and a travel distance on a settings screen and sends both to
 * the backend. The map keeps a marker and a circle at the camera centre, so panning the map moves
 * the chosen point. The SeekBar sets the distance, which drives both the circle radius and the
 * label. Every change goes through a 600 ms debounce on a main-thread Handler before
 * UpdateLocationInteractor is called. Separately, the favourites stream is mapped off the main
 * thread and shown as one joined line of text.
 */
package com.selleria.worktracker.ui.settings

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.selleria.worktracker.R
import com.selleria.worktracker.feature.favourite.model.FavouriteItem
import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.interactor.UpdateLocationInteractor
import com.selleria.worktracker.io.mapper.FavouritesMapper
import com.selleria.worktracker.io.usecase.ObserveFavouritesInteractor
import com.selleria.worktracker.ui.availableshifts.fragments.BaseFragment
import com.selleria.worktracker.ui.settings.viewmodel.FavouritesViewModel
import com.selleria.worktracker.utils.DistanceUtils
import com.selleria.worktracker.utils.isEmpty
import com.selleria.worktracker.utils.visibleOrGone

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class SettingsFragment : BaseFragment(), OnMapReadyCallback, SeekBar.OnSeekBarChangeListener {
    companion object {
        /**
         * Matched in onRequestPermissionsResult to recognise the answer to the fine-location
         * request.
         */
        const val LOCATION_REQUEST_CODE = 11110
        /**
         * The SeekBar starts at 0, so its progress is stored offset by this value: progress 0
         * means 5 units, and a stored distance of 20 is shown as progress 15.
         */
        const val MIN_DISTANCE = 5
    }

    private val updateLocationInteractor: UpdateLocationInteractor by inject()
    private val observeFavouritesInteractor: ObserveFavouritesInteractor by inject()
    internal val favouritesMapper: FavouritesMapper by inject()
    private val favouritesViewModel: FavouritesViewModel by viewModel()
    private val authPrefs: AuthPrefs by inject()
    private val distanceUtils: DistanceUtils by inject()

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    private lateinit var supportMapFragment: SupportMapFragment
    private var loading: View? = null
    private var googleMap: GoogleMap? = null
    private var marker: Marker? = null
    private var circle: Circle? = null

    private var hasUserLocation: Boolean = false

    private lateinit var buttonFavourites: View

    /**
     * Main-looper handler used only to debounce saves in updateLocation.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * A 0,0 LatLng is treated as "not set" through isEmpty.
     */
    private var profileLocation: LatLng = LatLng(0.0, 0.0)
    private val markerLocation: LatLng
        get() = if (profileLocation.isEmpty()) companyLocation else profileLocation
    private var companyLocation: LatLng = LatLng(0.0, 0.0)

    /**
     * Stays null until the SeekBar reports a progress change; until then updateRadius,
     * updateDistanceText and saveLocationPrefs do nothing.
     */
    private var distance: Int? = null

    private lateinit var distanceBar: SeekBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    override fun initObservers() {
        // The mapping runs in a background coroutine, and the result is switched back to Main
        // because updateFavouriteItems touches views.
        disposables.add(observeFavouritesInteractor.getData(Unit).subscribe {
            GlobalScope.launch {
                val items = favouritesMapper.map(it)
                withContext(Dispatchers.Main) {
                    updateFavouriteItems(items)
                }
            }
        })
    }

    internal fun updateFavouriteItems(items: List<FavouriteItem>) {
        // joinToString uses its default ", " separator; nothing is written when the view is
        // already gone.
        view?.findViewById<TextView>(R.id.textViewFavouriteItems)?.text = items.joinToString {
            it.text()
        }
    }

    private fun initToolbar(v: View) {
        v.findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.title).text =
            getString(R.string.title_settings)
        v.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        v.findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back_24)
    }

    override fun onInitView(view: View) {
        initToolbar(view)

        distanceBar = view.findViewById(R.id.sliderDistance)
        distanceBar.setOnSeekBarChangeListener(this)

        buttonFavourites = view.findViewById(R.id.containerFavourites)

        // Converts the stored distance and the slider maximum into offset progress values (see
        // MIN_DISTANCE).
        distanceBar.progress = distanceUtils.getTravelDistanceValue() - MIN_DISTANCE
        distanceBar.max = distanceUtils.getSliderMax() - MIN_DISTANCE

        loading = view.findViewById(R.id.loading)

        supportMapFragment = childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        supportMapFragment.getMapAsync(this)

        val profileData = authPrefs.getProfileData()

        profileLocation = LatLng(profileData.mapLat.toDouble(), profileData.mapLng.toDouble())
        companyLocation = LatLng(profileData.companyLat, profileData.companyLng)

        hasUserLocation = !profileLocation.isEmpty()

        buttonFavourites.visibleOrGone(authPrefs.getProfileData().employeeFavouriteSublocations)

        buttonFavourites.setOnClickListener {
            findNavController().navigate(R.id.action_settingFragment_to_favouritesFragment)
        }
    }

    /**
     * The camera is moved to markerLocation first, so the marker and circle created below both
     * start at that camera target. The move listener is registered last, so this initial
     * moveCamera does not trigger cameraUpdated or a save.
     */
    override fun onMapReady(map: GoogleMap?) {
        if (map == null) return
        googleMap = map
        checkLocationPermissions()

        updateDistanceText()

        googleMap?.moveCamera(CameraUpdateFactory.newLatLng(markerLocation))

        val options = MarkerOptions()
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.pinpoint))
        options.position(googleMap!!.cameraPosition.target)
        marker = googleMap!!.addMarker(options)

        val circleOptions = CircleOptions()
        circleOptions.center(googleMap!!.cameraPosition.target)
        // Falls back to colour int 0, which is fully transparent, when there is no activity.
        circleOptions.fillColor(activity?.resources?.getColor(R.color.bright_sky_blue_20) ?: 0)
        circleOptions.strokeColor(activity?.resources?.getColor(R.color.bright_sky_blue) ?: android.graphics.Color.CYAN)
        circleOptions.strokeWidth(3.toFloat())
        circle = googleMap!!.addCircle(circleOptions)

        updateRadius()

        googleMap?.setOnCameraMoveListener {
            cameraUpdated()
        }
    }

    /**
     * Skipped when the profile location is read-only. Otherwise the marker and circle follow the
     * camera centre, and the new point becomes profileLocation. The marker is dimmed to show the
     * change is unsaved, and the debounced save is restarted.
     */
    private fun cameraUpdated() {
        if (!authPrefs.isProfileLocationReadonly()) {
            markerInvalidated(true)
            marker!!.position = googleMap!!.cameraPosition.target
            circle!!.center = googleMap!!.cameraPosition.target
            profileLocation = marker!!.position
            updateLocation()
        }
    }

    /**
     * If permission is missing, it is requested; a granted result comes back through
     * onRequestPermissionsResult, which runs allowMyLocationOnMap again.
     */
    private fun checkLocationPermissions() {
        if (!allowMyLocationOnMap()) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION
                ), LOCATION_REQUEST_CODE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            LOCATION_REQUEST_CODE ->
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    allowMyLocationOnMap()
                }
        }
    }

    /**
     * Returns whether fine location is granted, enabling the my-location layer if so. When neither
     * a profile nor a company location exists, the camera jumps to the device's last known
     * location. cameraUpdated then treats that point as the user's pick and saves it. A null last
     * location is ignored.
     */
    private fun allowMyLocationOnMap(): Boolean {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            googleMap?.isMyLocationEnabled = true

            if (markerLocation.isEmpty()) {
                fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                    location?.let {
                        val update =
                            CameraUpdateFactory.newLatLng(LatLng(it.latitude, it.longitude))
                        googleMap?.moveCamera(update)
                        cameraUpdated()
                    }
                }
            }

            return true
        }
        return false
    }

    private fun markerInvalidated(isInvalidated: Boolean) {
        // 0.5 alpha marks an unsaved location or distance; 1 restores it after a successful save.
        marker?.alpha = if (isInvalidated) 0.5f else 1f
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Dimming at touch start means the marker shows as unsaved for the whole drag.
        markerInvalidated(true)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Saves only when the drag ends, through the same debounce used for map moves.
        updateLocation()
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // For example, progress 15 gives distance 20.
        distance = progress + MIN_DISTANCE
        updateDistanceText()
        updateRadius()
    }

    private fun updateRadius() {
        distance?.let {
            // A distance at or above the slider maximum means "unlimited", so the radius is set to
            // 0 instead of being drawn. For example, with a slider maximum of 100 the bar maximum
            // is 95, and progress 95 gives 100, which is unlimited.
            if (it >= distanceUtils.getSliderMax()) {
                circle?.radius = 0.toDouble()
            } else {
                // Converts the slider unit to metres for the map circle.
                circle?.radius = it * distanceUtils.getMetresInUnit().toDouble()
            }
        }
    }

    private fun updateDistanceText() {
        distance?.let {
            if (it >= distanceUtils.getSliderMax()) {
                // Same unlimited threshold as updateRadius, so the label and the circle agree.
                view!!.findViewById<TextView>(R.id.txtDistance)?.text = getString(R.string.unlimited)
            } else {
                view!!.findViewById<TextView>(R.id.txtDistance)?.text = "$it ${distanceUtils.getShortUnit()}"
            }
        }
    }

    private fun updateLocation() {
        // Clearing every pending callback before posting means only the last change within 600 ms
        // is saved.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            saveLocationPrefs()
        }, 600)
    }

    private fun saveLocationPrefs() {
        // No request is sent while distance is null. The loading view stays visible until the
        // interactor answers.
        distance?.let { unitDistance ->
            loading?.visibleOrGone(true)

            Timber.d("Update location: $profileLocation, $unitDistance")

            // The distance is converted to kilometres and rounded; a factor of 1.5 would turn 20
            // units into 30. The coordinates are narrowed to Float.
            disposables.add(updateLocationInteractor.single(
                UpdateLocationInteractor.Params(
                    (unitDistance * distanceUtils.getKilometresInUnit()).roundToInt(),
                    profileLocation.latitude.toFloat(),
                    profileLocation.longitude.toFloat()
                )
            ).subscribe { result ->
                loading?.visibleOrGone(false)

                // On failure, the marker stays dimmed and the Retry action calls saveLocationPrefs
                // directly, bypassing the debounce.
                if (!result.isSuccessful()) {
                    Snackbar.make(
                        requireActivity().findViewById(android.R.id.content),
                        getString(R.string.update_failed),
                        Snackbar.LENGTH_LONG
                    )
                        .setAction(getString(R.string.retry)) { saveLocationPrefs() }
                        .show()
                } else {
                    // A successful save counts as the user now having their own location.
                    hasUserLocation = true
                    markerInvalidated(false)
                }
            })
        }
    }

    /**
     * Supplies the layout resource for this screen.
     */
    override fun onSetContentView() = R.layout.fragment_settings
}
