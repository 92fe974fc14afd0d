/*
 * Use case that ignores its Unit input and hands the call to the intro data source's approveTerms,
 * returning that Result unchanged.
 */
package com.selleria.worktracker.feature.introduction.domain

import com.selleria.worktracker.domain.model.Result
import com.selleria.worktracker.domain.model.ResultUseCase
import com.selleria.worktracker.feature.introduction.source.IntroDataSource

class ApproveTermsUseCase(
        private val introDataSource: IntroDataSource
) : ResultUseCase<Unit, Unit>() {
    override suspend fun invoke(input: Unit): Result<Unit> = introDataSource.approveTerms()
}
