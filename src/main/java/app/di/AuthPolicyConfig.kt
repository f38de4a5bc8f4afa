package app.di

import app.auth.b2c.AzureB2cConfig
import app.auth.b2c.B2cConfig

abstract class AuthPolicyConfig {
    companion object {
        fun getUserPoolConfig(): B2cConfig {
            // These names must match policies defined in the Azure AD B2C tenant, one policy per
            // flow.
            return AzureB2cConfig(
                loginPolicyName = "B2C_1A_signup_signin_IN_V2_COSTA",
                changePasswordPolicyName = "B2C_1A_ChangePassword_IN_V2_COSTA",
                changeEmailPolicyName = "B2C_1A_ChangeEmail_IN_V2_COSTA",
                editMarketingPolicyName = "B2C_1A_EditMarketing_IN_V2_COSTA",
                deleteAccountPolicyName = "B2C_1A_DELETEACCOUNT_IN_V2_COSTA"
            )
        }
    }
}
