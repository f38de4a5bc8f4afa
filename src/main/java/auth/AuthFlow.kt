/*
 * Declares an authentication flow tied to an Activity's start, stop and destroy callbacks,
 * registered with a coroutine scope, reporting sign-in through AuthCallback or a plain function.
 */
package auth

import android.app.Activity
import androidx.lifecycle.LifecycleCoroutineScope

interface AuthFlow {

    fun disconnect()

    fun clear()

    fun onStart(activity: Activity)

    fun onStop(activity: Activity)

    fun register(activity: Activity, lifecycleOwner: LifecycleCoroutineScope, authCallback: AuthCallback)

    fun onDestroy(activity: Activity)

    fun signIn(activity: Activity, authCallback: AuthCallback)

    fun signInWithCallback(activity: Activity, loginCallback: () -> Unit)
}
