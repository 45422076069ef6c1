/*
 * Bundles the form mapper and JSON API that the form sources share.
 */
package app.forms.data

import app.api.JsonApi
import app.di.holder.FormMapper

internal class FormsGateway(
    val mapper: FormMapper,
    val api: JsonApi
)
