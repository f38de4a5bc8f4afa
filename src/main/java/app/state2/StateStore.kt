/*
 * Holds one current state in a BehaviorRelay seeded with the initial value and advances it by
 * running each dispatched action through every reducer in list order. New subscribers receive the
 * latest state at once, and a result equal to the previous one is not re-emitted.
 */
package app.state2

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

abstract class StateStore<S : State> constructor(
    initialState: S,
    reducers: List<(S, Action) -> S>) {
    private val stateSubject = BehaviorRelay.createDefault(initialState)
    private val stateObservable: Lazy<Observable<S>> = lazy { createStateStream() }

    private val reducers: List<(S, Action) -> S>

    /**
     * With no reducers, reduce would hand back the state unchanged, so construction fails.
     */
    init {
        this.reducers = reducers
        if (reducers.isEmpty()) {
            throw IllegalArgumentException("At least 1 reducer must be provided".toString())
        }
    }

    /**
     * With reducers [a, b], the result is b(a(current, action), action), so later reducers see
     * earlier output.
     */
    private fun reduce(current: S, action: Action): S {
        return reducers.fold(current) { state, reducer -> reducer.invoke(state, action) }
    }

    protected open fun createStateStream(): Observable<S> =
        stateSubject
            .toSerialized() //To ensure we do not emit in parallel from multiple threads
            .distinctUntilChanged()

    open fun dispatch(action: Action) {
        stateSubject.accept(reduce(getState(), action))
    }

    open fun getStateObservable(): Observable<S> = stateObservable.value

    open fun getState(): S =
        stateSubject.value
            ?: throw IllegalArgumentException("S should never be null!".toString())
}
