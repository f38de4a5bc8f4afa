/*
 * Supplies the resource id of the authentication configuration to load.
 */
package app.auth.b2c

interface AuthConfigResSource {
    fun execute(): Int
}
