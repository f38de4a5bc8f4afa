/*
 * Declares a synchronous use case with no input that returns a Boolean.
 */
package app.usecase2

interface BooleanUseCase {
    fun execute(): Boolean
}
