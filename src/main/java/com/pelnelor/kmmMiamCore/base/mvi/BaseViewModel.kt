/*
 * Holds a view model's state in a StateFlow and lets it change only through handleEvent. setEvent
 * passes each event straight on, and handleEvent publishes new states with setState. The view
 * model is also its own main-thread coroutine scope.
 */
package com.pelnelor.kmmMiamCore.base.mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * MVI base: events go to handleEvent, which publishes new states through setState.
 */
abstract class BaseViewModel<Event, State, Effect> : CoroutineScope by MainScope() {

    /**
     * This is lazy, so createInitialState is not called from this base constructor but on the
     * first read of the state.
     */
    private val _uiState: MutableStateFlow<State> by lazy { MutableStateFlow(createInitialState()) }
    val uiState: StateFlow<State> get() = _uiState

    val currentState: State get() = uiState.value

    abstract fun createInitialState(): State

    abstract fun handleEvent(event: Event)

    fun setEvent(event: Event) = handleEvent(event)

    protected fun setState(reducer: State.() -> State) {
        _uiState.value = currentState.reducer()
    }
}
