/*
 * Registers the introduction feature's dependencies with Koin. Each view model receives use cases,
 * and every use case wraps the same IntroDataSource, which in turn needs Api, AuthPrefs and
 * ContentResolver bindings from the Koin graph. Koin resolves everything lazily, when a view model
 * is first requested.
 */
package com.selleria.worktracker.feature.introduction.di

import android.content.ContentResolver
import com.selleria.worktracker.feature.introduction.domain.ApproveTermsUseCase
import com.selleria.worktracker.feature.introduction.domain.FinishIntroUseCase
import com.selleria.worktracker.feature.introduction.domain.LoadEmployeeIntroUseCase
import com.selleria.worktracker.feature.introduction.domain.UploadProfileSignatureUseCase
import com.selleria.worktracker.feature.introduction.source.IntroDataSource
import com.selleria.worktracker.feature.introduction.viewmodel.IntroSignatureViewModel
import com.selleria.worktracker.feature.introduction.viewmodel.IntroTermsViewModel
import com.selleria.worktracker.feature.introduction.viewmodel.IntroViewModel
import com.selleria.worktracker.feature.introduction.viewmodel.TakeSelfieViewModel
import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.source.LocalTakeSelfieDataSource
import com.selleria.worktracker.io.usecase.SendComplianceAttachmentUseCase
import com.selleria.worktracker.utils.bitmap.AnalyzeBitmap
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Silences the inspection that would drop the explicit get<T>() type arguments, since Kotlin could
 * infer them from the constructor parameters.
 */
@Suppress("RemoveExplicitTypeArguments")
val introductionModule: Module = module {
    viewModel { IntroViewModel(get<LoadEmployeeIntroUseCase>(), get<FinishIntroUseCase>()) }
    // androidApplication() resolves only if Koin was started with an Android context.
    viewModel { TakeSelfieViewModel(androidApplication(), get<SendComplianceAttachmentUseCase>(), get<LocalTakeSelfieDataSource>(), get<AnalyzeBitmap>()) }
    viewModel { IntroSignatureViewModel(get<UploadProfileSignatureUseCase>()) }
    viewModel { IntroTermsViewModel(get<ApproveTermsUseCase>()) }
    // factory builds a new use case on every get(), so each view model receives its own instance.
    factory { LoadEmployeeIntroUseCase(get<IntroDataSource>()) }
    factory { UploadProfileSignatureUseCase(get<IntroDataSource>()) }
    factory { ApproveTermsUseCase(get<IntroDataSource>()) }
    factory { FinishIntroUseCase(get<IntroDataSource>()) }
    // single makes one IntroDataSource shared by all four use cases for as long as Koin runs.
    single { IntroDataSource(get<Api>(), get<AuthPrefs>(), get<ContentResolver>()) }
}
