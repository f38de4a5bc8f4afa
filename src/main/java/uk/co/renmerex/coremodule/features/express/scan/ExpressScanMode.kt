package uk.co.renmerex.coremodule.features.express.scan

/** What an express scan is for. */
enum class ExpressScanMode {
    DELIVERY,
    EXPRESS_MACHINE,
    EXPRESS_CONTACTLESS,
}
