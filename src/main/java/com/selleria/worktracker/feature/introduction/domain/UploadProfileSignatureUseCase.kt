/*
 * Use case that takes a Uri and passes it to the intro data source's uploadSignature, returning
 * that Result unchanged.
 */
package com.selleria.worktracker.feature.introduction.domain

import android.net.Uri
import com.selleria.worktracker.domain.model.Result
import com.selleria.worktracker.domain.model.ResultUseCase
import com.selleria.worktracker.feature.introduction.source.IntroDataSource

class UploadProfileSignatureUseCase(
        private val introDataSource: IntroDataSource
) : ResultUseCase<Uri, Unit>() {
    /**
     * No check or conversion is applied to the Uri here.
     */
    override suspend fun invoke(input: Uri): Result<Unit> =
            introDataSource.uploadSignature(input)
}
