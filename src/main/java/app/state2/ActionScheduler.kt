/*
 * Turns a function into an Observable that calls it on a timer using the provider's computation2
 * scheduler.
 */
package app.state2

import app.schedulers.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class ActionScheduler(private val schedulersProvider: SchedulerProvider) {

    /**
     * First call comes after delay, then one per period; the tick index is dropped.
     */
    fun <T : Any> scheduleRepeating(
        actionToPerform: () -> T,
        period: Long,
        timeUnit: TimeUnit,
        delay: Long = 0L): Observable<T> = Observable.interval(delay, period, timeUnit, schedulersProvider.computation2()).map {
            actionToPerform()
        }
}
