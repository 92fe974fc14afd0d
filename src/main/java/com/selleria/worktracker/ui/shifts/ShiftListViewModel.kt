package com.selleria.worktracker.ui.shifts

import androidx.lifecycle.ViewModel
import com.selleria.worktracker.io.db.data.ShiftAllData
import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.interactor.GetAllShiftsInteractor
import com.selleria.worktracker.ui.common.UploadTimesheetPartViewModelImpl
import com.selleria.worktracker.ui.common.UploadTimesheetViewModel
import io.reactivex.Flowable

class ShiftListViewModel(
    private val authPrefs: AuthPrefs,
    private val getAllShiftsInteractor: GetAllShiftsInteractor,
    uploadTimesheetPartViewModelImpl: UploadTimesheetPartViewModelImpl
) : ViewModel(), UploadTimesheetViewModel by uploadTimesheetPartViewModelImpl {

    /** Every other list of shifts offers filling a timesheet too. */
    fun isFillTimesheetEnabled(): Boolean = true

    /** All stored shifts of the employee, again after every change. */
    fun loadShiftsAllData(): Flowable<List<ShiftAllData>> =
        getAllShiftsInteractor.getData(GetAllShiftsInteractor.Params(null))
}
