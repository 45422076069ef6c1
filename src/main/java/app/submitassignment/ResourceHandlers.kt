package app.submitassignment

import app.di3.Resource

/** Runs [block] with the data when this is a success. */
inline fun <T> Resource<T>.whenResourceSuccess(block: (T) -> Unit) {
    // Any other state runs nothing.
    if (this is Resource.ResourceSuccess) block(data)
}

/** Runs [block] with the message and code when this is an error. */
inline fun <T> Resource<T>.whenResourceError(block: (String?, Int) -> Unit) {
    // Any other state runs nothing; the message may be null.
    if (this is Resource.ResourceError) block(message, code)
}
