/*
 * Holds one school's settings: identity and token, feature flags, its list of sections and one
 * separately held section. Every field has a default, so an empty instance can be built.
 */
package app.models

data class SchoolsModel(

    val id: Long = 0,

    val name: String = "",

    val token: String = "",

    val organizationAlias: String = "",

    val isHomeScreenEnabled: Boolean = false,

    val isValsaLinEnabled: Boolean = false,

    val valsaLinSection: SectionModel = SectionModel(),

    val sections: List<SectionModel> = listOf(),

    val isChecked: Boolean = false,

    val isFormsEnabled: Boolean = false,

    val appToggleName: String = "",

    val appButtonText: String = "",

    )
