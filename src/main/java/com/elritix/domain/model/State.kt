package com.elritix.domain.model

/** Whether a loaded block has content. */
enum class State {
    SUCCESS,
    EMPTY
}
