/*
 * Maps a flow of resources holding school lists to a flow of single schools, one per upstream
 * value, through a wrapping collector.
 */
package com.branelor.app.application.auto_subscribe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.models.SchoolsModel
import app.di3.Resource

class ListMapFlow(private val upstream: Flow<Resource<List<SchoolsModel>>>) : Flow<SchoolsModel> {

    override suspend fun collect(collector: FlowCollector<SchoolsModel>) {
        upstream.collect(ListMapCollector(collector))
    }

    private class ListMapCollector(
        private val collector: FlowCollector<SchoolsModel>
    ) : FlowCollector<Resource<List<SchoolsModel>>> {
        override suspend fun emit(value: Resource<List<SchoolsModel>>) {
            // Needs non-null, non-empty data; otherwise this throws and upstream collection stops.
            val listModel = value.data!!.first()
            collector.emit(listModel)
        }
    }

}
