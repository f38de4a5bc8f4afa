/*
 * Passes icon_ plus a non-null value to the PNG formatter; null maps to null.
 */
package app.di.factories

import formatting.PngFormatter
import mapping.Mapper

class IconImageMapper(private val imagePngFormatter: PngFormatter) : Mapper<String?, String?> {

    override fun map(value: String?) =
        value?.let { imagePngFormatter.format("icon_$it") }
}
