/*
 * Declares the space id, locale and nine models for the India database through the Space
 * annotation alone; the class has no body. Its model list must match the nine registrations in
 * ContentfulAppSpaceHelper's init. The helper's database name, space_india, is what keeps its
 * stored content apart from the Poland space, which declares the same id and models.
 */
package uk.co.renmerex.datamodule.contentful

import app.args.factory.ContentfulConfigProviderImpl
import com.contentful.vault.Space
import uk.co.renmerex.datamodule.contentful.model.DashboardCardEntity
import uk.co.renmerex.datamodule.contentful.model.DashboardEntity
import uk.co.renmerex.datamodule.contentful.model.DashboardSectionEntity
import uk.co.renmerex.datamodule.contentful.model.OnboardingEntity
import uk.co.renmerex.datamodule.contentful.model.OnboardingPageEntity

/**
 * The India market's Vault space: its own database, filled from the shared delivery space. Its
 * generated-style helper is `IndiaContentfulAppSpace$$SpaceHelper`.
 */
@Space(
    value = ContentfulConfigProviderImpl.SPACE_ID,
    models = [
        DashboardEntity::class, DashboardSectionEntity::class, DashboardCardEntity::class,
        DashboardCardEntity.CampaignEntity::class, DashboardCardEntity.RouteEntity::class,
        DashboardCardEntity.RecurrenceEntity::class, OnboardingEntity::class,
        OnboardingPageEntity::class, OnboardingPageEntity.PageImageEntity::class
    ],
    locales = [ContentfulConfigProviderImpl.LOCALE]
)
class IndiaContentfulAppSpace
