/*
 * Builds the B2C configuration from a fixed set of policy names, one for each account flow:
 * sign-in or sign-up, password change, email change, marketing preferences and account deletion.
 */
package app.di

import app.auth.b2c.AzureB2cConfig
import app.auth.b2c.B2cConfig

abstract class AuthPolicyConfig {
    companion object {
        /**
         * Each call returns a new config object built from the same names.
         */
        fun createB2cConfig(): B2cConfig {
            return AzureB2cConfig(
                signInSignUpAuthority = "B2C_1A_signup_signin_IN_V2_COSTA",
                changePasswordAuthority = "B2C_1A_ChangePassword_IN_V2_COSTA",
                editProfileAuthority = "B2C_1A_ChangeEmail_IN_V2_COSTA",
                contactPreferenceAuthority = "B2C_1A_EditMarketing_IN_V2_COSTA",
                deleteAccountAuthority = "B2C_1A_DELETEACCOUNT_IN_V2_COSTA"
            )
        }
    }
}
