/*
 * Approves one compliance item in a coroutine and reports its progress through approveState as an
 * UploadState. The state moves from IDLE to IN_PROGRESS, then to SUCCESS or FAILED; on success the
 * compliance refresh is called before SUCCESS is set.
 */
package com.selleria.worktracker.ui.compliance.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selleria.worktracker.domain.model.Result
import com.selleria.worktracker.feature.introduction.model.UploadState
import com.selleria.worktracker.io.usecase.ApproveComplianceUseCase
import com.selleria.worktracker.io.usecase.RefreshComplianceUseCase
import kotlinx.coroutines.launch

/** Approves a compliance item, then reloads the compliance list. */
class ComplianceApproveViewModel(
    private val approveComplianceUseCase: ApproveComplianceUseCase,
    private val refreshComplianceUseCase: RefreshComplianceUseCase
) : ViewModel() {

    val approveState: LiveData<UploadState>
        get() = _approveState
    /**
     * The state starts as IDLE, so an observer that attaches before any approval sees no outcome.
     */
    private val _approveState = MutableLiveData(UploadState.IDLE)

    fun approve(complianceId: Long) {
        viewModelScope.launch {
            _approveState.value = UploadState.IN_PROGRESS
            // Any result other than Result.Success counts as FAILED. The refresh's own result is
            // not checked, so a failed reload still reports SUCCESS.
            _approveState.value = if (approveComplianceUseCase(complianceId) is Result.Success) {
                refreshComplianceUseCase()
                UploadState.SUCCESS
            } else UploadState.FAILED
        }
    }
}
