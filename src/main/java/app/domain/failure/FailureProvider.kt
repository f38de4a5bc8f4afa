/*
 * Contract for streaming experience results, loading settings, and reading the most recent error
 * result.
 */
package app.domain.failure

import app.configuration.ExperienceResult
import io.reactivex.Completable
import io.reactivex.Observable

interface FailureProvider {

    fun observeResults(): Observable<ExperienceResult>

    fun getSettings(): Completable

    fun getLastError(): ExperienceResult

}
