package adobe

import android.app.Activity
import app.activity.factory.ActivityLifecycleObserver
import com.adobe.marketing.mobile.MobileCore

/**
 * Tells Adobe's lifecycle extension when a screen comes to the front and when it leaves it.
 */
class AdobeActivityLifecycle : ActivityLifecycleObserver {

    override fun onActivityResumed(activity: Activity) {
        MobileCore.setApplication(activity.application)
        MobileCore.lifecycleStart(null)
    }

    override fun onActivityPaused(activity: Activity) {
        MobileCore.lifecyclePause()
    }
}
