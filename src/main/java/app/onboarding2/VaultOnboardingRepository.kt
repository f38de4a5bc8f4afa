/*
 * Reads onboarding entries from a Contentful Vault by onboardingId. The query runs lazily, on each
 * subscription, on the subscriber's scheduler.
 */
package app.onboarding2

import com.contentful.vault.FetchQuery
import com.contentful.vault.Vault
import io.reactivex.Maybe
import uk.co.renmerex.datamodule.contentful.model.OnboardingEntity

public class VaultOnboardingRepository(vault: Vault) : OnboardingRepository {
   private final val vault: Vault = vault

   private fun fetchOnboardingEntity(onboardingId: String): OnboardingEntity? {
      val query: FetchQuery<OnboardingEntity> = this.vault.fetch<OnboardingEntity>(OnboardingEntity::class.java).where("onboardingId = ?", onboardingId)
      return query.first()
   }

   public override fun fetchOnboarding(onboardingId: String): Maybe<OnboardingEntity> {
      // When first() finds no match and returns null, fromCallable completes empty instead of
      // emitting a value or failing.
      val maybe: Maybe<OnboardingEntity> = Maybe.fromCallable<OnboardingEntity> {
         this.fetchOnboardingEntity(onboardingId)
      }
      return maybe
   }
}
