package app.handlers

/** Marks the app's bottom sheets that hand a chosen value back to the screen that opened them. */
interface BottomSheetHandler
