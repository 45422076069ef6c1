/*
 * Declares a use case that returns a flow of class info results. The result has separate variants
 * for full success, for either one of two loads failing, and for both failing.
 */
package domain

import classes.ClassInfo
import kotlinx.coroutines.flow.Flow

interface ClassInfoUseCase {


    suspend operator fun invoke(): Flow<ClassInfoResult>

    sealed class ClassInfoResult {
        data class Success(val data: ClassInfo) : ClassInfoResult()
        data class ClassInfoSuccessTeachersFailure(
            val data: ClassInfo,
            val errorCode: Int
        ) : ClassInfoResult()

        data class ClassInfoFailureTeachersSuccess(
            val data: ClassInfo,
            val errorCode: Int
        ) : ClassInfoResult()

        // Holds only a code and no ClassInfo.
        class ClassInfoError(
            val errorCode: Int
        ) : ClassInfoResult()
    }
}
