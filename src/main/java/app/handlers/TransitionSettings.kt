package app.handlers

import androidx.transition.Fade

/** Fade transition used when a view's content changes; [mode] picks fade in, fade out or both. */
class TransitionSettings : Fade()
