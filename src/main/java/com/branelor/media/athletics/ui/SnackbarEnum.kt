package com.branelor.media.athletics.ui

/** Kind of message a screen's snackbar shows. */
enum class SnackbarEnum {
    /**
     * The when in ScreenSnackbar needs a branch for every constant added here.
     */
    ERROR
}
