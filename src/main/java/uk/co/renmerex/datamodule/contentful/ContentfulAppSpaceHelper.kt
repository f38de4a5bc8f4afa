/*
 * Each subclass describes one space to Vault: the nine content types registered in init, the space
 * id and locale from ContentfulConfigProviderImpl, and a database name of its own. The India and
 * Poland helpers differ only in that name, so both spaces read the same content into separate
 * databases. Vault reads the registrations through the overridden getters, and init fills both
 * maps during construction, before any getter can be called.
 */
package uk.co.renmerex.datamodule.contentful

import app.args.factory.ContentfulConfigProviderImpl
import com.contentful.vault.ModelHelper
import com.contentful.vault.Resource
import com.contentful.vault.SpaceHelper
import uk.co.renmerex.datamodule.contentful.model.`DashboardCardEntity$$ModelHelper`
import uk.co.renmerex.datamodule.contentful.model.`DashboardCardEntity$CampaignEntity$$ModelHelper`
import uk.co.renmerex.datamodule.contentful.model.`DashboardCardEntity$RecurrenceEntity$$ModelHelper`
import uk.co.renmerex.datamodule.contentful.model.`DashboardCardEntity$RouteEntity$$ModelHelper`
import uk.co.renmerex.datamodule.contentful.model.`DashboardEntity$$ModelHelper`
import uk.co.renmerex.datamodule.contentful.model.`DashboardSectionEntity$$ModelHelper`
import uk.co.renmerex.datamodule.contentful.model.`OnboardingEntity$$ModelHelper`
import uk.co.renmerex.datamodule.contentful.model.`OnboardingPageEntity$$ModelHelper`
import uk.co.renmerex.datamodule.contentful.model.`OnboardingPageEntity$PageImageEntity$$ModelHelper`
import uk.co.renmerex.datamodule.contentful.model.DashboardCardEntity
import uk.co.renmerex.datamodule.contentful.model.DashboardEntity
import uk.co.renmerex.datamodule.contentful.model.DashboardSectionEntity
import uk.co.renmerex.datamodule.contentful.model.OnboardingEntity
import uk.co.renmerex.datamodule.contentful.model.OnboardingPageEntity

/**
 * What Vault's annotation processor would generate for the two @Space classes, which declare the
 * same models: the model helpers by class, the classes by content type id, the locales and the
 * database. Vault finds each subclass by the space class name plus "$$SpaceHelper".
 */
abstract class ContentfulAppSpaceHelper(private val databaseName: String) : SpaceHelper() {
    /**
     * Model helpers keyed by model class; iteration follows the registration order.
     */
    private val models = LinkedHashMap<Class<*>, ModelHelper<*>>()
    /**
     * The same model classes keyed by their content type id.
     */
    private val types = LinkedHashMap<String, Class<out Resource>>()

    /**
     * Must stay below the two maps, since Kotlin runs property initializers and init blocks in
     * textual order.
     */
    init {
        add(DashboardEntity::class.java, "dashboard", `DashboardEntity$$ModelHelper`())
        add(DashboardSectionEntity::class.java, "dashboardSection", `DashboardSectionEntity$$ModelHelper`())
        add(DashboardCardEntity::class.java, "dashboardCard", `DashboardCardEntity$$ModelHelper`())
        add(DashboardCardEntity.CampaignEntity::class.java, "campaign", `DashboardCardEntity$CampaignEntity$$ModelHelper`())
        add(DashboardCardEntity.RouteEntity::class.java, "route", `DashboardCardEntity$RouteEntity$$ModelHelper`())
        add(DashboardCardEntity.RecurrenceEntity::class.java, "recurrence", `DashboardCardEntity$RecurrenceEntity$$ModelHelper`())
        add(OnboardingEntity::class.java, "onboarding", `OnboardingEntity$$ModelHelper`())
        add(OnboardingPageEntity::class.java, "onboardingPage", `OnboardingPageEntity$$ModelHelper`())
        add(OnboardingPageEntity.PageImageEntity::class.java, "onboardingImage", `OnboardingPageEntity$PageImageEntity$$ModelHelper`())
    }

    /**
     * Registers one model in both maps; a repeated class or content type id replaces the earlier
     * entry.
     */
    private fun add(type: Class<out Resource>, contentTypeId: String, helper: ModelHelper<*>) {
        models[type] = helper
        types[contentTypeId] = type
    }

    override fun getDatabaseName(): String = databaseName

    override fun getDatabaseVersion(): Int = 1

    /**
     * Hands out the map itself, not a copy.
     */
    override fun getModels(): Map<Class<*>, ModelHelper<*>> = models

    override fun getTypes(): Map<String, Class<out Resource>> = types

    override fun getCopyPath(): String? = null

    override fun getSpaceId(): String = ContentfulConfigProviderImpl.SPACE_ID

    override fun getLocales(): List<String> = listOf(ContentfulConfigProviderImpl.LOCALE)
}

/**
 * The class name must be the space class name plus "$$SpaceHelper" for Vault to find it; the
 * database name keeps India's stored content apart from Poland's.
 */
class `IndiaContentfulAppSpace$$SpaceHelper` : ContentfulAppSpaceHelper("space_india")

class `PolandContentfulAppSpace$$SpaceHelper` : ContentfulAppSpaceHelper("space_poland")
