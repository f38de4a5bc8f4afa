package app.compose.saver

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * Construct a [Saver] from a list of intermediate values.
 *
 * Use [save] to convert from original to an list of intermediates, and [restore] to convert back.
 * The intermediate value types must be one of the
 * types supported by [SaverScope.canBeSaved].
 */
@Suppress("UNCHECKED_CAST")
fun <Original : Any, Saveable : Any> rememberSaverFor(
            save: SaverScope.(value: Original) -> List<Saveable?>,
            restore: (list: List<Saveable>) -> Original?
): Saver<Original, Any> {
                // restore is cast to take Any, so the saved value must be the list produced by
                // save.
                return Saver(
                                save = { value: Original ->
                                                save(value).also {
                                                                it.forEach {
                                                                                // Null items are allowed, but any other item must
                                                                                // pass canBeSaved, or require throws
                                                                                // IllegalArgumentException.
                                                                                require(it == null || canBeSaved(it))
                                                                }
                                                }.takeUnless(List<Saveable?>::isEmpty)?.let { ArrayList(it) }
                                },
                                restore = restore as (Any) -> Original?
                )
}
