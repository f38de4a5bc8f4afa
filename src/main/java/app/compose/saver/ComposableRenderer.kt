package app.compose.saver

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
                    composable: (e0.j_2, Int) -> Unit,
                    composer: e0.j_2,
                    changed: Int
    )
}
