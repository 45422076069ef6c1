/*
 * Resolves the lazy owner and returns its ViewModelStore. The unchecked cast throws
 * ClassCastException when the owner is not a ViewModelStoreOwner.
 */
package app.attachments3

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val owner : Lazy<Any>
) : Action<ViewModelStore> {
    override fun invoke(): ViewModelStore = (owner.value as ViewModelStoreOwner).viewModelStore
}
