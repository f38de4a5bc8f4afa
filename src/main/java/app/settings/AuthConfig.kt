package app.settings

/**
 * Where the sign-in service answers.
 */
interface AuthConfig {
    val authority: String
}
