package com.selleria.worktracker.feature.introduction.viewmodel

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selleria.worktracker.domain.model.Result
import com.selleria.worktracker.feature.introduction.model.UploadState
import com.selleria.worktracker.io.source.LocalTakeSelfieDataSource
import com.selleria.worktracker.io.usecase.SendComplianceAttachmentUseCase
import com.selleria.worktracker.utils.bitmap.AnalyzeBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The selfie step: a photo taken from the preview is kept when it is neither too dark nor washed
 * out, and saved as a JPEG that is uploaded to the compliance item [complianceId]. The screen
 * that shows the step sets [complianceId] and the HTML instructions in [content].
 */
class TakeSelfieViewModel(
    application: Application,
    private val sendComplianceAttachmentUseCase: SendComplianceAttachmentUseCase,
    private val localTakeSelfieDataSource: LocalTakeSelfieDataSource,
    private val analyzeBitmap: AnalyzeBitmap
) : AndroidViewModel(application) {

    val content = MutableLiveData<String?>()
    var complianceId: Long? = null

    /** The photo taken; null while the camera preview is shown. */
    val bitmap = MutableLiveData<Bitmap?>()

    val uploadState: LiveData<UploadState>
        get() = _uploadState
    private val _uploadState = MutableLiveData(UploadState.IDLE)

    val isScanning: Boolean
        get() = bitmap.value == null

    fun takePhoto(photo: Bitmap?) {
        photo ?: return
        analyzeBitmap.analyze(photo) { usable -> if (usable) bitmap.postValue(photo) }
    }

    fun savePhoto() {
        val id = complianceId
        val photo = bitmap.value
        if (id == null || photo == null) {
            _uploadState.value = UploadState.FAILED
            return
        }
        viewModelScope.launch {
            _uploadState.value = UploadState.IN_PROGRESS
            localTakeSelfieDataSource.bitmap = photo
            val uri = withContext(Dispatchers.IO) { localTakeSelfieDataSource.saveToFile(getApplication<Application>().cacheDir) }
            val result = uri?.let { sendComplianceAttachmentUseCase(SendComplianceAttachmentUseCase.Params(id, it)) }
            _uploadState.value = if (result is Result.Success) UploadState.SUCCESS else UploadState.FAILED
        }
    }

    /** The screen has shown the last result. */
    fun consumeUploadState() {
        _uploadState.value = UploadState.IDLE
    }
}
