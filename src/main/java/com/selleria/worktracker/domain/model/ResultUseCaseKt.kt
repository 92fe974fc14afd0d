package com.selleria.worktracker.domain.model

/**
 * Runs a use case that takes no input, as `useCase()`.
 */
suspend operator fun <O> ResultUseCase<Unit, O>.invoke(): Result<O> = invoke(Unit)
