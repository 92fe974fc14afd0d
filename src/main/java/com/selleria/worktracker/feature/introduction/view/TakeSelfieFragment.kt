/*
 * Runs the selfie step. It asks for camera permission, shows a live front-camera preview, captures
 * the preview's bitmap into the view model, and lets the user clear the photo or save it. The view
 * model's isScanning flag is read by updateViewState on every resume and every bitmap change. That
 * flag switches between the capture controls with the live camera and the taken photo with
 * done/clear buttons, and it starts or stops the camera to match. The upload state drives a
 * loading indicator and button enabling. A denied permission leads to a warning screen, both from
 * the permission callback and on later resumes.
 */
package com.selleria.worktracker.feature.introduction.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.hardware.camera2.CameraManager
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController

import com.selleria.worktracker.R
import com.selleria.worktracker.fcm.analytics.AnalyticsEvents
import com.selleria.worktracker.feature.introduction.model.UploadState
import com.selleria.worktracker.feature.introduction.viewmodel.TakeSelfieViewModel
import com.selleria.worktracker.ui.availableshifts.fragments.BaseFragment
import com.selleria.worktracker.ui.common.showLoading

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class TakeSelfieFragment : BaseFragment() {

    private val viewModel: TakeSelfieViewModel by viewModel()

    /**
     * Set only inside the permission callback, so onResume does not open the warning screen before
     * the system dialog has been answered.
     */
    private var isPermissionRequested = false

    companion object {
        private val logger = Timber.tag("TakeSelfieFragment")

        /**
         * True when the system lists at least one camera id of any facing, although startCamera
         * always selects the front camera.
         */
        fun isCameraAvailable(context: Context): Boolean {
            val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            return cameraManager.cameraIdList.isNotEmpty()
        }
    }

    override fun onSetContentView() = R.layout.fragment_take_selfie

    override fun onInitView(view: View) {
        AnalyticsEvents.logEvent("SelfieOpen")
        // registerForActivityResult is only allowed before the fragment reaches STARTED, so this
        // call has to stay in early view setup rather than in a click handler or onResume.
        requestCameraPermission()
        view.findViewById<Button>(R.id.button_take_photo).setOnClickListener {
            takePhoto(view)
        }
        view.findViewById<Button>(R.id.button_clear).setOnClickListener {
            clearPhoto()
        }
        view.findViewById<Button>(R.id.button_done).setOnClickListener {
            viewModel.savePhoto()
        }
    }

    override fun initObservers() {
        viewModel.apply {
            // A null html value ends up as an empty page in initContent.
            content.observe(viewLifecycleOwner) { html ->
                view?.let { initContent(it, html) }
            }
            bitmap.observe(viewLifecycleOwner) {
                updateViewState()
            }
            uploadState.observe(viewLifecycleOwner, ::updateUploadState)
        }
    }

    private fun updateUploadState(uploadState: UploadState) {
        showLoading(
            uploadState.isInProgress,
            getString(R.string.info_text_uploading_data)
        )
        // Both buttons stay disabled while an upload runs, so the photo cannot be saved twice or
        // cleared mid-upload.
        view?.findViewById<Button>(R.id.button_done)?.isEnabled = uploadState.isInProgress.not()
        view?.findViewById<Button>(R.id.button_clear)?.isEnabled = uploadState.isInProgress.not()
        if(uploadState == UploadState.FAILED) {
            showError()
        }
    }

    private fun showError() {
        // The view model is told the failure was handled before the toast appears, so the failed
        // state is acknowledged before the user sees it.
        viewModel.consumeUploadState()
        Toast.makeText(requireContext(), R.string.error_upload_data, Toast.LENGTH_LONG).show()
    }

    private fun initContent(view: View, content: String?) {
        view.findViewById<WebView>(R.id.web_view).loadData(content ?: "", "text/html", "utf-8")
        // Make background transparent
        view.findViewById<WebView>(R.id.web_view).setBackgroundColor(Color.TRANSPARENT)
    }

    private fun clearPhoto() {
        AnalyticsEvents.logEvent("SelfieRetake")
        // Clearing the bitmap triggers the bitmap observer, which reruns updateViewState against
        // the view model's isScanning.
        viewModel.bitmap.value = null
    }

    private fun takePhoto(view: View) {
        AnalyticsEvents.logEvent("SelfieTakePhoto")
        // PreviewView.bitmap is null when the preview is not streaming yet, and that null is
        // passed on unchanged.
        viewModel.takePhoto(view.findViewById<PreviewView>(R.id.preview_view).bitmap)
    }

    override fun onResume() {
        super.onResume()
        // If the user revoked the permission in system settings after the first request, returning
        // to this screen redirects to the warning.
        if(isPermissionRequested && isPermissionDenied()) {
            openNoPermissionWarning()
        }
        updateViewState()
    }

    private fun isPermissionDenied() = ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_DENIED

    private fun updateViewState() {
        viewModel.isScanning.let {
            requireView().run {
                findViewById<Group>(R.id.group_photo_taken).visibility = if (it) View.GONE else View.VISIBLE
                findViewById<Group>(R.id.group_photo_taking).visibility = if (it) View.VISIBLE else View.GONE
                findViewById<ImageView>(R.id.image_silhouette).visibility = if (it) View.VISIBLE else View.GONE
                findViewById<ImageView>(R.id.image_photo).visibility = if (it) View.GONE else View.VISIBLE
                // The bitmap is only pushed into the ImageView when it is visible, so a hidden
                // view keeps whatever it showed before.
                if(findViewById<ImageView>(R.id.image_photo).isVisible) {
                    findViewById<ImageView>(R.id.image_photo).setImageBitmap(viewModel.bitmap.value)
                }
                setCameraEnabled(it)
            }
        }
    }

    /**
     * True starts the camera. False waits on the provider future with get() and unbinds every use
     * case, which stops the preview.
     */
    private fun setCameraEnabled(enabled: Boolean) {
        if(enabled) {
            startCamera()
        } else {
            // Shutdown camera
            ProcessCameraProvider.getInstance(requireContext()).get().unbindAll()
        }
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        // The listener runs on the main thread once the provider is ready. The view may be gone by
        // then, so the surface provider lookup is null-tolerant.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(view?.findViewById<PreviewView?>(R.id.preview_view)?.surfaceProvider)

            val selector = CameraSelector.DEFAULT_FRONT_CAMERA

            try {
                // Unbind use cases before rebinding
                cameraProvider.unbindAll()

                // Bind use cases to camera
                cameraProvider.bindToLifecycle(this, selector, preview)

            } catch (exc: Exception) {
                // Binding failures, such as no camera matching the front selector, are only
                // logged, which leaves the preview blank.
                AnalyticsEvents.logException(exc)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun requestCameraPermission() {
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted: Boolean ->
            isPermissionRequested = true
            if (!isGranted) {
                openNoPermissionWarning()
            }
        }.launch(Manifest.permission.CAMERA)
    }

    private fun openNoPermissionWarning() {
        // Used both by the denied-permission callback and by onResume when the permission is later
        // found denied.
        findNavController().navigate(R.id.action_take_selfie_to_no_camera_permission)
    }
}
