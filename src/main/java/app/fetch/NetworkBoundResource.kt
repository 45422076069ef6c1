/*
 * Combines a local disk source and a network call into one flow of Resource states for a single
 * domain type. Subclasses supply the conversions fromDisk and fromCloud and the network call
 * fetchCloud, and may override the disk flow, the save step and the fetch decisions. Each
 * collection of flow first emits a loading state built from the first disk value. It then takes
 * one of three paths: network only, network then disk, or disk only. createFlow turns the chosen
 * sources into success or error states, and loadResult reads the disk for the loading state.
 */
package app.fetch

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import app.di3.NetworkResource
import app.di3.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 *  Класс [NetworkBoundResource] служит единой точкой связи между локальным
 *  источником (диск) и сетевым источником (облако).
 */
abstract class NetworkBoundResource<DomainType, DiskType, CloudType> {

    // <editor-fold defaultstate="collapsed" desc="Abstract methods">

    @WorkerThread
    abstract fun fromDisk(disk: DiskType?): DomainType

    @WorkerThread
    abstract fun fromCloud(cloud: CloudType?): DomainType

    @MainThread
    abstract suspend fun fetchCloud(): Response<CloudType>

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Open methods">

    @MainThread
    open suspend fun loadFromDisk(): Flow<DiskType>? = null

    /**
     * The default does nothing. After a successful fetch with a disk source, this runs before the
     * disk flow is collected, so whatever it writes can show up in the success states that follow.
     */
    @WorkerThread
    open suspend fun saveCallResult(domain: DomainType) = Unit

    /**
     * Receives the first disk value, which is null when loadFromDisk returns null or its flow
     * completes without emitting.
     */
    @MainThread
    open fun shouldFetch(disk: DiskType?) = true

    open fun isFetchAllowed(): Boolean {
        return true
    }

    // </editor-fold>

    val flow = flow {
        // loadResult calls loadFromDisk once here, and the branches below call it again, so an
        // override runs twice per collection.
        emit(Resource.ResourceLoading(loadResult(this@NetworkBoundResource)))
        if (!isFetchAllowed()) {
            val response = getNetworkResource { fetchCloud() }
            val flow = createFlow(
                nbr = this@NetworkBoundResource,
                response = response
            )
            emitAll(flow)
        } else {
            val localSource = loadFromDisk()
            // firstOrNull stops after the first emission; the same localSource is collected again
            // later inside createFlow.
            val disk = localSource?.firstOrNull()
            if (shouldFetch(disk)) {
                val response = getNetworkResource { fetchCloud() }
                val flow = createFlow(
                    nbr = this@NetworkBoundResource,
                    localSource = localSource,
                    response = response
                )
                emitAll(flow)
            } else {
                // No response is passed, so createFlow takes its null branch and turns each disk
                // value into a success state.
                val flow = createFlow(
                    nbr = this@NetworkBoundResource,
                    localSource = localSource
                )
                emitAll(flow)
            }
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Companion object methods">

    private companion object {

        @WorkerThread
        private suspend fun <DomainType, DiskType, CloudType> loadResult(
            nbr: NetworkBoundResource<DomainType, DiskType, CloudType>
        ): DomainType {
            val localSource = nbr.loadFromDisk()
            val disk = localSource?.firstOrNull()
            return nbr.fromDisk(disk)
        }

        private fun <DomainType, DiskType, CloudType> createFlow(
            nbr: NetworkBoundResource<DomainType, DiskType, CloudType>,
            localSource: Flow<DiskType>? = null,
            response: NetworkResource<CloudType>? = null
        ) = flow {
            // The cases are NetworkResource.Success, null when no network call was made, and every
            // other NetworkResource, which is treated as an error.
            when (response) {
                is NetworkResource.Success -> {
                    if (localSource == null) {
                        emit(Resource.ResourceSuccess(nbr.fromCloud(response.data)))
                    } else {
                        val disk = nbr.fromCloud(response.data)
                        nbr.saveCallResult(disk)
                        // Each disk emission after the save becomes one ResourceSuccess. For
                        // example, a disk flow that emits twice yields two success states, and
                        // this flow stays active for as long as the disk flow does.
                        localSource.collect {
                            val domain = nbr.fromDisk(it)
                            emit(Resource.ResourceSuccess(domain))
                        }
                    }
                }
                null -> {
                    if (localSource != null) {
                        localSource.collect {
                            val domain = nbr.fromDisk(it)
                            emit(Resource.ResourceSuccess(domain))
                        }
                    } else {
                        val data = nbr.fromDisk(localSource?.firstOrNull())
                        emit(Resource.ResourceError(data, "", 0))
                    }
                }
                else -> {
                    val data = response.data
                    // Error bodies are converted with fromCloud only when data is present.
                    val cloudDomain = if (data != null) nbr.fromCloud(data) else null
                    // Falls back to the disk value when the error carries no usable body
                    val domain = cloudDomain ?: nbr.fromDisk(localSource?.firstOrNull())
                    // A null message becomes empty text, and a null code becomes 0.
                    val state = Resource.ResourceError(domain, response.message ?: "", response.code ?: 0)
                    emit(state)
                }
            }
        }

        // </editor-fold>
    }
}
