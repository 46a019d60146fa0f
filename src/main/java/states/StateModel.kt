package states

/** The state of a piece of work a screen waits on (MapUtils maps it to "finished or not"). */
class StateModel {
    sealed class State {
        /** The work has finished. */
        object Complete : State()
    }
}
