/*
 * Keeps the SchoolBinding typed so the adapter can set each row's school.
 */
package app.menu.schools

import app.lifecycle.adapter.LifecycleViewHolder
import app.binding.SchoolBinding

class SchoolsMenuViewHolder(val binding: SchoolBinding) : LifecycleViewHolder(binding)
