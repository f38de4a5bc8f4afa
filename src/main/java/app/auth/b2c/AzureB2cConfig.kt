/*
 * Supplies the B2C authorities given at construction, plus a fixed API base URL, authority
 * template and authorizer list.
 */
package app.auth.b2c

class AzureB2cConfig(
	override val signInSignUpAuthority: String,
	override val changePasswordAuthority: String,
	override val editProfileAuthority: String,
	override val contactPreferenceAuthority: String,
	override val deleteAccountAuthority: String
) : B2cConfig {

	override val apiBaseUrl: String = "https://api.prd.backend.brand.example"

	/**
	 * The policy name becomes one path segment with a trailing slash. It is neither checked nor
	 * encoded.
	 */
	override fun getPolicyAuthority(policyName: String): String {
		return "https://login.brand.example/TENANT_ID_PLACEHOLDER/$policyName/"
	}

	override val authorizerUrls: List<String> by lazy { listOf("https://login.brand.example/authorizer-service/read") }
}
