/*
 * Feature flag use case whose execute always returns false.
 */
package app.voucher

import app.feature.flag.FeatureFlagUseCase

class DisabledFeatureUseCase : FeatureFlagUseCase {
    override fun execute(): Boolean = false
}
