package app.state2

/**
 * A state held by a StateStore.
 */
interface State
