package app.state2

/**
 * An action dispatched to a StateStore, which its reducers turn into a new state.
 */
interface Action
