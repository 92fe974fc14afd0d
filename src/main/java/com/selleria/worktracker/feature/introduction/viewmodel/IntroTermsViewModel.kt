/*
 * Keeps the state of the terms approval for the terms page. Each approve call moves approveState
 * to IN_PROGRESS, then to SUCCESS if the use case returns Result.Success, otherwise to FAILED.
 */
package com.selleria.worktracker.feature.introduction.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selleria.worktracker.domain.model.Result
import com.selleria.worktracker.domain.model.invoke
import com.selleria.worktracker.feature.introduction.domain.ApproveTermsUseCase
import com.selleria.worktracker.feature.introduction.model.UploadState
import kotlinx.coroutines.launch

class IntroTermsViewModel(private val approveTermsUseCase: ApproveTermsUseCase) : ViewModel() {

    val approveState: LiveData<UploadState>
        get() = _approveState
    private val _approveState = MutableLiveData(UploadState.IDLE)

    fun approve() {
        viewModelScope.launch {
            _approveState.value = UploadState.IN_PROGRESS
            // The use case is called with no argument through the imported invoke extension.
            _approveState.value = if (approveTermsUseCase() is Result.Success) UploadState.SUCCESS else UploadState.FAILED
        }
    }
}
