package app.usecase

/**
 * The answer of a use case that has nothing to hand back.
 */
object EmptyResult
