/*
 * Assembles the Koin module that wires presenters, view models, the Room database, preference
 * stores and helpers. Definitions that need Android services receive the passed context, and the
 * rest resolve their dependencies from the Koin scope when asked.
 */
package com.selleria.worktracker.di

import android.content.Context
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object AppModule {
    /**
     * With createdAtStart false, single entries are built on first lookup rather than when the
     * module loads.
     */
    fun appModule(context: Context): Module = module(createdAtStart = false) {
        factory(definition = FirebaseAnalyticsDefinition(context))
        factory(definition = EventListPresenterDefinition)
        viewModel(definition = EventDetailViewModelDefinition)
        factory(definition = UploadTimesheetPartViewModelDefinition)
        viewModel(definition = ShiftListViewModelDefinition)
        viewModel(definition = CreateShiftViewModelDefinition)
        factory(definition = AvailableShiftsPresenterDefinition)
        factory(definition = PagesPresenterDefinition)
        single(definition = RoomDbDefinition(context))
        factory(definition = RefreshProcessorDefinition)
        single(definition = AuthPrefsDefinition(context))
        single(definition = FcmPrefsDefinition(context))
        single(definition = GlobalPrefsDefinition(context))
        single(definition = AnalyzeBitmapDefinition)
    }
}
