/*
 * Holds four nullable permission flags that Moshi maps to and from JSON through
 * ContactPreferencesJsonAdapter.
 */
package uk.co.renmerex.coremodule.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ContactPreferences(
    val permissionEmail: Boolean?,
    val permissionMobile: Boolean?,
    val permissionPush: Boolean?,
    val permissionSurvey: Boolean?
)
