package app.schedulers

import io.reactivex.Scheduler
import io.reactivex.rxjava3.core.Scheduler as Scheduler3

/**
 * Lets callers receive schedulers from an injected provider rather than calling the static
 * factories directly.
 */
interface SchedulerProvider {

  val computation: Scheduler

  val mainThread: Scheduler

  val single: Scheduler

  val io: Scheduler

  /** The same schedulers for the chains written against RxJava 3; the 2-suffixed names are the same. */
  fun io(): Scheduler3

  fun mainThread(): Scheduler3

  fun io2(): Scheduler3 = io()

  fun mainThread2(): Scheduler3 = mainThread()

  fun computation2(): Scheduler3
}
