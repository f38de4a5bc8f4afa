package app.actionsource

import android.content.Context
import android.content.pm.ApplicationInfo
import costa.action.Action

/**
 * Whether the developer settings button shows: only in a debuggable build.
 */
class ActionSource(private val context: Context) : Action {
    override fun execute(): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
