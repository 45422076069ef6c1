/*
 * Bundles the schedule API with the mapper that computes paging.
 */
package schedules

import app.di.singleton.FallbackBase

class ScheduleRepository(
    val api: ScheduleApi,
    val mapper: FallbackBase
)
