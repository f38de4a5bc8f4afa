/*
 * Exposes every Season constant through Season.values(), wrapped in an instance that can be
 * injected.
 */
package app.enums

import app.seasons.Season

class EnumValuesProvider {
    fun getValues() = Season.values()
}
