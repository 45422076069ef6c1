/*
 * Holder that passes an EventsApi client and an EventBase mapper into FormsPagingSource as one
 * constructor argument.
 */
package forms.paging

import events.EventBase
import app.events.api.EventsApi

class FormsDependencies(
    val api: EventsApi,
    val mapper: EventBase
)
