/*
 * Invokes the wrapped provider and casts its result to ViewModelStoreOwner. The cast throws
 * ClassCastException when the result is not one.
 */
package app.attachments3

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val provider : Action<Any>
) : Action<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
