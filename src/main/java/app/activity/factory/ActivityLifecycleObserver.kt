package app.activity.factory

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * A lifecycle interface similar to Application.ActivityLifecycleCallbacks but with default implementations, to make it easier for implementations to choose the lifecycle events they want to
 * observe as opposed to Application.ActivityLifecycleCallbacks.
 */
interface ActivityLifecycleObserver: Application.ActivityLifecycleCallbacks {

    /**
     * Every callback defaults to a no-op, so implementers override only the events they need.
     */
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
