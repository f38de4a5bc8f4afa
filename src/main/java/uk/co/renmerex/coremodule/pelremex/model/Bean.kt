/*
 * Holds one bean entry: a name and an integer quantity.
 */
package uk.co.renmerex.coremodule.pelremex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Bean(
    public val name: String,
    public val quantity: Int
)
