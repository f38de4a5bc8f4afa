/*
 * Declares one parameterless call that yields a Boolean result.
 */
package app.feature.flag

interface FeatureFlagUseCase {
    fun execute(): Boolean
}
