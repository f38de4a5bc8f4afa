package app.reducer

/**
 * A reducer: the state an action leads to from a state. It is also the plain function that stores
 * take as their reducers.
 */
interface CoroutineBlock<S, A, R> : (S, A) -> R {
    fun reduce(state: S, action: A): R

    override fun invoke(state: S, action: A): R = reduce(state, action)
}
