/*
 * Use case that loads the employee introduction from the intro data source as a list of IntroPage
 * values; its Unit input is ignored.
 */
package com.selleria.worktracker.feature.introduction.domain

import com.selleria.worktracker.domain.model.Result
import com.selleria.worktracker.domain.model.ResultUseCase
import com.selleria.worktracker.feature.introduction.model.IntroPage
import com.selleria.worktracker.feature.introduction.source.IntroDataSource

class LoadEmployeeIntroUseCase(
        private val introDataSource: IntroDataSource
) : ResultUseCase<Unit, List<IntroPage>>() {
    /**
     * The data source's Result comes back directly, so a failure or an empty list reaches the
     * caller unchanged.
     */
    override suspend fun invoke(input: Unit): Result<List<IntroPage>> =
            introDataSource.fetchEmployeeIntroduction()
}
