package app.compose.saver

import androidx.compose.runtime.Composer

/**
 * Interface which provides a way to render [Composable] methods as a runtime representation following a type specific structure.
 */
interface ComposableRenderer {

    /**
     * Renders a composable method based on a provided [data].
     *
     * @param data The data that identifies the composable method that should be triggered in the rendering process.
     * @param composable A lambda that will be called during the rendering process.
     * @param composer The composer of the current composition.
     * @param changed Change flags of the parameters.
     */
    fun render(
                    data: Any,
                    composable: (Composer, Int) -> Unit,
                    composer: Composer,
                    changed: Int
    )
}
