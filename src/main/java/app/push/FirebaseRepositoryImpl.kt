/*
 * Firebase repository that keeps a context, a named token value and a connectivity checker as
 * private constructor properties.
 */
package app.push

import android.content.Context
import app.network.ConnectivityChecker
import app.tasks.NamedValue

class FirebaseRepositoryImpl(
    private val context: Context,
    private val fcmStore: NamedValue,
    private val connectivityManager: ConnectivityChecker
) : FirebaseRepository
