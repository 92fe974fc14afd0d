/*
 * Holds the compliance list for a screen: one coroutine copies every list emitted by the observe
 * use case into compliance, for as long as the view model lives. refresh runs the refresh use case
 * and sets isRefreshing to true around the call. Both start in init, collection first, so lists
 * that the reload writes can reach compliance through the observed flow.
 */
package com.selleria.worktracker.ui.compliance.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selleria.worktracker.domain.model.Compliance
import com.selleria.worktracker.io.usecase.ObserveComplianceUseCase
import com.selleria.worktracker.io.usecase.RefreshComplianceUseCase
import kotlinx.coroutines.launch

/** The compliance requirements with their status, kept current from the database; [refresh] reloads them from the server. */
class ComplianceViewModel(
    private val observeCompliance: ObserveComplianceUseCase,
    private val refreshCompliance: RefreshComplianceUseCase
) : ViewModel() {

    val compliance: LiveData<List<Compliance>>
        get() = _compliance
    private val _compliance = MutableLiveData<List<Compliance>>()

    /**
     * The value is true only while a refresh coroutine is between its two assignments. Two
     * overlapping refreshes each reset it when they end.
     */
    val isRefreshing = MutableLiveData(false)

    init {
        viewModelScope.launch {
            observeCompliance().collect { _compliance.value = it }
        }
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            isRefreshing.value = true
            // The refresh's return value is ignored; new data reaches compliance only through the
            // flow collected in init.
            refreshCompliance()
            isRefreshing.value = false
        }
    }
}
