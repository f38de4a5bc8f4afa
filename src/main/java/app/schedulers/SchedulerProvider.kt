package app.schedulers

import io.reactivex.Scheduler

/**
 * Lets callers receive schedulers from an injected provider rather than calling the static
 * factories directly.
 */
interface SchedulerProvider {

  val computation: Scheduler

  val mainThread: Scheduler

  val single: Scheduler

  val io: Scheduler
}
