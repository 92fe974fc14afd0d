/*
 * Use case that ignores its Unit input and passes the call to the intro data source's finishIntro,
 * returning that Result as is.
 */
package com.selleria.worktracker.feature.introduction.domain

import com.selleria.worktracker.domain.model.Result
import com.selleria.worktracker.domain.model.ResultUseCase
import com.selleria.worktracker.feature.introduction.source.IntroDataSource

class FinishIntroUseCase(
        private val introDataSource: IntroDataSource
) : ResultUseCase<Unit, Unit>() {
    override suspend fun invoke(input: Unit): Result<Unit> = introDataSource.finishIntro()
}
