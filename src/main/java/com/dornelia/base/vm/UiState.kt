/*
 * The kind of UI load a request serves: initial, refresh or more.
 */
package com.dornelia.base.vm

/**
 * ui状态
 */
enum class UiState {
    INIT, REFRESH, MORE
}
