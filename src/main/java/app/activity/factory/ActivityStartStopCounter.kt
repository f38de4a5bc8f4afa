package app.activity.factory

import android.app.Activity
import logging.Logger
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KClass

/**
 * A counter of started activity instances for the app. A zero count means no activities are started, and the app is in the background (not explicitly, the OS may still have it in memory and
 * in the running application list for faster starts later). A count of one or more indicates the app is in the foreground. You can attain relevant state of the counter via [states] observable.
 * @param ignoredActivities a list of activity classes we do not care to trigger a state change for.
 */
class ActivityStartStopCounter(private val ignoredActivities: Array<KClass<out Activity>>) : ActivityLifecycleObserver {

    private val activityCount = AtomicInteger(0)

    /**
     * The first state has count 0 and neither transition flag set, so new subscribers start with a
     * background state.
     */
    private val subject = BehaviorSubject.createDefault<State>(createState(activityCount.get(), activityCount.get()))
    /**
     * State is a data class, so equal consecutive states are dropped and logged only once.
     */
    val states: Observable<State> = subject.distinctUntilChanged()
                                                   .doOnNext(this::logState)

    /**
     * Going from 0 to 1 marks the foreground transition and 1 to 0 marks the background
     * transition. Going from 1 to 2 sets neither flag.
     */
    private fun createState(oldCount: Int, newCount: Int): State =
            State(
                    count = newCount,
                    transitionedToForeground = newCount > 0 && oldCount == 0,
                    transitionedToBackground = newCount == 0 && oldCount > 0)

    private fun logState(state: State) {
        Logger.debug("ActivityStartStopCounter new state?: $state")
    }

    private fun updateCount(oldCount: Int, newCount: Int) {
        val lastState = subject.value
        // A stop without a matching start would drop the count below zero. This throws
        // IllegalStateException before any state is emitted.
        check(newCount >= 0) { "Count of $newCount is invalid! Last state: $lastState " }
        val newState = createState(oldCount, newCount)
        Logger.debug("Changing from current state $lastState to new state $newState")
        subject.onNext(newState)
    }

    override fun onActivityStarted(activity: Activity) {
        // Matching uses the exact class, so subclasses of an ignored activity are still counted.
        if (ignoredActivities.contains(activity::class)) {
            return
        }
        Logger.debug("onActivityStarted incrementing for activity: $activity")
        // Arguments are evaluated left to right, so the old count is read before the increment.
        updateCount(activityCount.get(), activityCount.incrementAndGet())
    }

    override fun onActivityStopped(activity: Activity) {
        if (ignoredActivities.contains(activity::class)) {
            return
        }
        Logger.debug("onActivityStopped decrementing for activity: $activity")
        updateCount(activityCount.get(), activityCount.decrementAndGet())
    }

    data class State(val count: Int,
                            val transitionedToForeground: Boolean,
                            val transitionedToBackground: Boolean)


}
