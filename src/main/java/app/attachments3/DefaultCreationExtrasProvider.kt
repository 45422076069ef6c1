/*
 * Supplies ViewModel creation extras from a lazily resolved owner. It falls back to
 * CreationExtras.Empty when the owner offers no default factory.
 */
package app.attachments3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasProvider(
    private val owner : Lazy<Any>
) : Action<CreationExtras> {
    override fun invoke() = (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
