package app.network.session

import androidx.fragment.app.FragmentManager

/**
 * Gives a screen, known by its FragmentManager, the listener that shows its errors.
 */
interface GlobalErrorHandlerFactory {
    fun register(fragmentManager: FragmentManager)

    fun createErrorListener(fragmentManager: FragmentManager): ErrorListener
}
