/*
 * Supplies the schools string from the app's string resources through a Context.
 */
package app.schools

import android.content.Context
import com.branelor.southeastky.R

class ContextSchoolsProvider(val context: Context) : SchoolsProvider {
    override fun getSchools(): String {
        return context.getString(R.string.schools)
    }
}
