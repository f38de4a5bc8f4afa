/*
 * Passes an activity to Dagger's AndroidInjection to inject its members.
 */
package injection

import android.app.Activity
import dagger.android.AndroidInjection

object Injector {
    fun inject(activity: Activity) = AndroidInjection.inject(activity)
}
