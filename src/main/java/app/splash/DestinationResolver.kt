/*
 * Picks where a logged-in user goes from splash; SplashViewModel calls it.
 */
package app.splash

interface DestinationResolver {
    fun execute(): Destination
}
