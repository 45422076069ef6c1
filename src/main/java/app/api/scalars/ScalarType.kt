/*
 * Maps GraphQL custom scalars to Kotlin classes for Apollo: JSON becomes Any, IDs become String.
 */
package app.api.scalars

enum class ScalarType : com.apollographql.apollo.api.ScalarType {
    AWSJSON {
        override fun typeName(): String = "AWSJSON"

        override fun className(): String = "kotlin.Any"
    },
    ID {
        override fun typeName(): String = "ID"

        override fun className(): String = "kotlin.String"
    };
}
