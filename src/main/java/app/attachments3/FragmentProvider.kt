/*
 * Returns the same fragment it was constructed with on every invocation.
 */
package app.attachments3

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment : Fragment
) : Action<Fragment> {
    override fun invoke(): Fragment = fragment
}
