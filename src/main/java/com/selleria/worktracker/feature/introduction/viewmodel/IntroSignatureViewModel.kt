/*
 * Keeps the state of the signature upload for IntroSignatureFragment. Each upload call runs the
 * use case in the view model's scope and moves uploadState to IN_PROGRESS, then to SUCCESS on
 * Result.Success and FAILED on any other result.
 */
package com.selleria.worktracker.feature.introduction.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selleria.worktracker.domain.model.Result
import com.selleria.worktracker.feature.introduction.domain.UploadProfileSignatureUseCase
import com.selleria.worktracker.feature.introduction.model.UploadState
import kotlinx.coroutines.launch

class IntroSignatureViewModel(private val uploadProfileSignatureUseCase: UploadProfileSignatureUseCase) : ViewModel() {

    val uploadState: LiveData<UploadState>
        get() = _uploadState
    /**
     * It starts at IDLE, so a newly attached observer hides the overlay and takes no step.
     */
    private val _uploadState = MutableLiveData(UploadState.IDLE)

    /** Uploads the signature image saved at [uri]. */
    fun upload(uri: Uri) {
        viewModelScope.launch {
            _uploadState.value = UploadState.IN_PROGRESS
            _uploadState.value =
                if (uploadProfileSignatureUseCase(uri) is Result.Success) UploadState.SUCCESS else UploadState.FAILED
        }
    }
}
