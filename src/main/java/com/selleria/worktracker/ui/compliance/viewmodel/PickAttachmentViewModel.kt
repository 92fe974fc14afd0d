/*
 * Uploads one picked file for a compliance item and reports progress through uploadState. Each
 * call to sendAttachment launches its own coroutine, which sets IN_PROGRESS, sends the id and uri,
 * and then sets SUCCESS after calling the refresh use case, or FAILED. The attachment sheet
 * observes this state to show loading, block closing and then close or report an error.
 */
package com.selleria.worktracker.ui.compliance.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selleria.worktracker.domain.model.Result
import com.selleria.worktracker.feature.introduction.model.UploadState
import com.selleria.worktracker.io.usecase.RefreshComplianceUseCase
import com.selleria.worktracker.io.usecase.SendComplianceAttachmentUseCase
import kotlinx.coroutines.launch

/** Uploads a picked file to a compliance item, then reloads the compliance list. */
class PickAttachmentViewModel(
    private val sendComplianceAttachmentUseCase: SendComplianceAttachmentUseCase,
    private val refreshComplianceUseCase: RefreshComplianceUseCase
) : ViewModel() {

    val uploadState: LiveData<UploadState>
        get() = _uploadState
    /**
     * IDLE is the starting value, so a fresh observer takes no action.
     */
    private val _uploadState = MutableLiveData(UploadState.IDLE)

    /**
     * Calls are not cancelled or queued, so with two uploads in flight the state that finishes
     * last is the one that stays.
     */
    fun sendAttachment(complianceId: Long, uri: Uri) {
        viewModelScope.launch {
            _uploadState.value = UploadState.IN_PROGRESS
            val result = sendComplianceAttachmentUseCase(SendComplianceAttachmentUseCase.Params(complianceId, uri))
            // Any result that is not Result.Success maps to FAILED, and then no refresh is made.
            _uploadState.value = if (result is Result.Success) {
                refreshComplianceUseCase()
                UploadState.SUCCESS
            } else UploadState.FAILED
        }
    }
}
