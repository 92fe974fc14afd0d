/*
 * IntroViewModel is shared by IntroActivity and its page fragments. Each page fragment looks up
 * its own entry in pages by the index it was given. The activity closes or shows the error
 * depending on finishResult.
 */
package com.selleria.worktracker.feature.introduction.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selleria.worktracker.domain.model.Result
import com.selleria.worktracker.domain.model.invoke
import com.selleria.worktracker.feature.introduction.domain.FinishIntroUseCase
import com.selleria.worktracker.feature.introduction.domain.LoadEmployeeIntroUseCase
import com.selleria.worktracker.feature.introduction.model.IntroPage
import kotlinx.coroutines.launch

/** Loads the introduction's pages when created; [finish] ends the introduction. */
class IntroViewModel(
    private val loadEmployeeIntroUseCase: LoadEmployeeIntroUseCase,
    private val finishIntroUseCase: FinishIntroUseCase
) : ViewModel() {

    val pages: LiveData<Result<List<IntroPage>>>
        get() = _pages
    /**
     * The field has no initial value, so observers receive nothing until the load has finished.
     */
    private val _pages = MutableLiveData<Result<List<IntroPage>>>()

    val finishResult: LiveData<Result<Unit>>
        get() = _finishResult
    private val _finishResult = MutableLiveData<Result<Unit>>()

    init {
        // The load starts once per view model, so when the activity is recreated it reuses the
        // pages already loaded instead of fetching them again.
        viewModelScope.launch { _pages.value = loadEmployeeIntroUseCase() }
    }

    fun finish() {
        // Each call starts a new request. IntroActivity calls this once showPage runs past the
        // last page.
        viewModelScope.launch { _finishResult.value = finishIntroUseCase() }
    }
}
