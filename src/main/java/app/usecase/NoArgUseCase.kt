package app.usecase

import io.reactivex.Single

/**
 * A use case that takes no arguments and answers once.
 */
interface NoArgUseCase {
    fun execute(): Single<EmptyResult>
}
