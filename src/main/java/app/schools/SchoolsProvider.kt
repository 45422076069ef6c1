/*
 * Abstraction that returns the schools as one string.
 */
package app.schools

interface SchoolsProvider {
    fun getSchools() : String
}
