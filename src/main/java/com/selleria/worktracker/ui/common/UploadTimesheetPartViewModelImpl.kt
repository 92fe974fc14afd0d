/*
 * A delegate that holds no scope of its own: each call launches in the viewModelScope of the view
 * model passed in, so the work is cancelled when that view model is cleared, and upload results
 * reach observers through the LiveData below.
 */
package com.selleria.worktracker.ui.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selleria.worktracker.feature.timesheet.domain.DeleteTimesheetUseCase
import com.selleria.worktracker.io.interactor.UploadFilledTimesheetsInteractor
import kotlinx.coroutines.launch

class UploadTimesheetPartViewModelImpl(
    private val uploadFilledTimesheetsInteractor: UploadFilledTimesheetsInteractor,
    private val deleteTimesheetUseCase: DeleteTimesheetUseCase
) : UploadTimesheetViewModel {

    override val uploadFilledTimesheetsResult =
        MutableLiveData<UploadFilledTimesheetsInteractor.UploadFilledTimesheetsResult>()

    /** A null result (an upload already running) is not published. */
    override fun uploadFilledTimesheet(viewModel: ViewModel) {
        viewModel.viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            uploadFilledTimesheetsInteractor.uploadAll()?.let { uploadFilledTimesheetsResult.value = it }
        }
    }

    override fun deleteTimesheet(viewModel: ViewModel, timesheetId: Long) {
        viewModel.viewModelScope.launch { deleteTimesheet(timesheetId) }
    }

    override suspend fun deleteTimesheet(timesheetId: Long?) {
        // A null id does nothing; the suspending form lets a caller already in a coroutine wait
        // for the delete.
        timesheetId?.let { deleteTimesheetUseCase(it) }
    }
}
