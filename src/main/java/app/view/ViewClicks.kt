/*
 * Click stream that passes on only the first click in each 500 ms window and drops later clicks in
 * that window.
 */
package app.view

import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

fun View.throttleClicks(): Observable<Unit> = this.clicks()
    .flatMap { Observable.just(Unit) }
    .throttleFirst(500, TimeUnit.MILLISECONDS)
