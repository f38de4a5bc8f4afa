/*
 * Lists what a B2C setup must supply: API base, per-operation authorities, authorizer URLs and a
 * policy-authority lookup.
 */
package app.auth.b2c

interface B2cConfig {
	val apiBaseUrl: String
	val signInSignUpAuthority: String
	val changePasswordAuthority: String
	val editProfileAuthority: String
	val contactPreferenceAuthority: String
	val deleteAccountAuthority: String

	val authorizerUrls: List<String>

	fun getPolicyAuthority(policyName: String): String
}
