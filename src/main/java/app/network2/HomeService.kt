/*
 * Retrofit API that loads the home screen sections in one suspending GET.
 */
package app.network2

import app.common.ApiResult
import home.response.HomeSectionResponse
import retrofit2.http.GET

interface HomeService {

    @GET("v2/o/[school_id]/home.json")
    suspend fun getHome(): ApiResult<HomeSectionResponse>
}
