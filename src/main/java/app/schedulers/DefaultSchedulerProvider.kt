/*
 * Maps each SchedulerProvider member to a standard scheduler: the properties return RxJava 2
 * schedulers and the methods return RxJava 3 ones. Every getter calls the library factory on each
 * access instead of storing a scheduler.
 */
package app.schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as AndroidSchedulers3
import io.reactivex.rxjava3.core.Scheduler as Scheduler3
import io.reactivex.rxjava3.schedulers.Schedulers as Schedulers3

public class DefaultSchedulerProvider : SchedulerProvider {

  public final override val mainThread: Scheduler
    public get() {
      val scheduler: Scheduler = AndroidSchedulers.mainThread()
      return scheduler
   }


  public final override val computation: Scheduler
    public get() {
      val scheduler: Scheduler = Schedulers.computation()
      return scheduler
   }


  public final override val single: Scheduler
    public get() {
      val scheduler: Scheduler = Schedulers.single()
      return scheduler
   }


  public final override val io: Scheduler
    public get() {
      val scheduler: Scheduler = Schedulers.io()
      return scheduler
   }

  override fun io(): Scheduler3 = Schedulers3.io()

  override fun mainThread(): Scheduler3 =
    AndroidSchedulers3.mainThread()

  /**
   * computation2 gives the RxJava 3 computation pool. io2 and mainThread2 are not overridden here,
   * so they use the interface defaults, which delegate to io() and mainThread().
   */
  override fun computation2(): Scheduler3 =
    Schedulers3.computation()
}
