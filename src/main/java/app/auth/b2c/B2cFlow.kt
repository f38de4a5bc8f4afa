/*
 * Enumerates six account flows, from login and registration to account deletion.
 */
package app.auth.b2c

enum class B2cFlow {
	LOGIN,
	REGISTER,
	CHANGE_PASSWORD,
	EDIT_PROFILE,
	CONTACT_PREFERENCE,
	DELETE_ACCOUNT;
}
