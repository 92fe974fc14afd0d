package com.selleria.worktracker.ui.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selleria.worktracker.io.interactor.UploadFilledTimesheetsInteractor

/**
 * Uploading the pending filled timesheets and deleting one the server refused; view models
 * delegate it to [UploadTimesheetPartViewModelImpl] and pass themselves for the coroutine scope.
 */
interface UploadTimesheetViewModel {

    val uploadFilledTimesheetsResult: MutableLiveData<UploadFilledTimesheetsInteractor.UploadFilledTimesheetsResult>

    fun uploadFilledTimesheet(viewModel: ViewModel)

    fun deleteTimesheet(viewModel: ViewModel, timesheetId: Long)

    suspend fun deleteTimesheet(timesheetId: Long?)
}
