package app.enrollment

import di.LoyaltyApiFixture
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EnrollProgrammeUseCaseTest {

    @Test
    fun enrolmentAfterSignUpCreatesTheAccountsWallet() {
        LoyaltyApiFixture("new-member").use { api ->
            // What sign-up runs once the new account is signed in.
            val enrolment = EnrollProgrammeUseCase(api.enrollProgrammeApiRepository)
            assertTrue(runBlocking { enrolment.enroll() })

            val wallet = api.pelreMexRepository.getWallet().wallets.single()
            assertEquals("new-member", wallet.gppUserId)
            assertEquals(0, wallet.amount)
            // The account is enrolled now, so a second enrolment is refused.
            assertFalse(runBlocking { enrolment.enroll() })
        }
    }
}
