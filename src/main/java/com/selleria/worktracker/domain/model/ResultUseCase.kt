/*
 * Base for suspendable use cases called like functions, returning Result.
 */
package com.selleria.worktracker.domain.model

abstract class ResultUseCase<in I, out O> {
    abstract suspend operator fun invoke(input: I) : Result<O>
}
