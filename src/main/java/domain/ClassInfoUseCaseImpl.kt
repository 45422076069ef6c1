/*
 * Loads class details and the staff member list, then emits one result chosen by which of the two
 * loads succeeded. getResource wraps each load as Success, Error or Failure, and Error and Failure
 * take the same path. Before the ClassInfo is built, the mapper merges the class owner into the
 * member list.
 */
package domain

import app.fetch.getNetworkResource as getResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import staff.repository.StaffRepository
import app.di3.NetworkResource as Resource

internal class ClassInfoUseCaseImpl(
    private val repository: StaffRepository,
    private val mapper: ClassInfoMapper
) : ClassInfoUseCase {

    /**
     * The flow is cold, so nothing is fetched until it is collected. Each collection fetches both
     * resources again, and every branch of the when emits a single value.
     */
    override suspend operator fun invoke(): Flow<ClassInfoUseCase.ClassInfoResult> {
        return flow {
            val classInfoResource = getResource {
                repository.fetchDirectory()
            }
            // The member fetch starts only after the directory fetch has returned, because both
            // run in sequence in the same coroutine.
            val teachersResource = getResource {
                repository.fetchMembers()
            }
            when (classInfoResource) {
                is Resource.Success -> {
                    when (teachersResource) {
                        is Resource.Success -> {
                            // The owner is merged into the member list, replacing any member with
                            // the same id, so the owner also appears among the teachers.
                            emit(
                                ClassInfoUseCase.ClassInfoResult.Success(
                                    mapper.mapClassInfo(
                                        classInfoResource.data, mapper.mergeTeachers(classInfoResource.data?.owner, teachersResource.data)
                                    )
                                )
                            )
                        }
                        is Resource.Error -> {
                            // If the failed member resource carries no data, mergeTeachers returns
                            // an empty list. The teachers list then stays empty and leaves out the
                            // owner as well.
                            emit(
                                ClassInfoUseCase.ClassInfoResult.ClassInfoSuccessTeachersFailure(
                                    mapper.mapClassInfo(
                                        classInfoResource.data, mapper.mergeTeachers(classInfoResource.data?.owner, teachersResource.data)
                                    ), teachersResource.errorCode
                                )
                            )
                        }
                        is Resource.Failure -> {
                            emit(
                                ClassInfoUseCase.ClassInfoResult.ClassInfoSuccessTeachersFailure(
                                    mapper.mapClassInfo(
                                        classInfoResource.data, mapper.mergeTeachers(classInfoResource.data?.owner, teachersResource.data)
                                    ), teachersResource.errorCode
                                )
                            )
                        }
                    }
                }
                is Resource.Error -> {
                    when (teachersResource) {
                        is Resource.Success -> {
                            // A ClassInfo is still built from the failed directory resource's
                            // data. If that data is null, every field is empty and the owner is
                            // blank, while teachers holds the fetched members.
                            emit(
                                ClassInfoUseCase.ClassInfoResult.ClassInfoFailureTeachersSuccess(
                                    mapper.mapClassInfo(
                                        classInfoResource.data, mapper.mergeTeachers(classInfoResource.data?.owner, teachersResource.data)
                                    ), classInfoResource.errorCode
                                )
                            )
                        }
                        is Resource.Error -> {
                            // When both loads fail, only the member error code is reported and the
                            // directory code is dropped.
                            emit(
                                ClassInfoUseCase.ClassInfoResult.ClassInfoError(teachersResource.errorCode)
                            )
                        }
                        is Resource.Failure -> {
                            emit(
                                ClassInfoUseCase.ClassInfoResult.ClassInfoError(teachersResource.errorCode)
                            )
                        }
                    }
                }
                is Resource.Failure -> {
                    when (teachersResource) {
                        is Resource.Success -> {
                            emit(
                                ClassInfoUseCase.ClassInfoResult.ClassInfoFailureTeachersSuccess(
                                    mapper.mapClassInfo(
                                        classInfoResource.data, mapper.mergeTeachers(classInfoResource.data?.owner, teachersResource.data)
                                    ), classInfoResource.errorCode
                                )
                            )
                        }
                        is Resource.Error -> {
                            // As in the Error case, the member code is used instead of the
                            // directory code.
                            emit(
                                ClassInfoUseCase.ClassInfoResult.ClassInfoError(teachersResource.errorCode)
                            )
                        }
                        is Resource.Failure -> {
                            emit(
                                ClassInfoUseCase.ClassInfoResult.ClassInfoError(teachersResource.errorCode)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * A missing code maps to 0, so an errorCode of 0 can mean either that no code was given or that
 * the code was actually 0.
 */
private val Resource<*>.errorCode: Int get() = code ?: 0
