/*
 * Declares the auth server's Retrofit endpoints. Each suspend method returns the raw Response, so
 * non-2xx statuses reach the caller instead of being thrown as exceptions.
 */
package cu.android.chatapp.data.remote.auth

import cu.android.chatapp.proto.ApiProto

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthService {

    @POST(AuthConfig.ENDPOINT_TOKEN)
    suspend fun token(@Body request: ApiProto.ProtoUserAuthTokenRequest): Response<ApiProto.ProtoUserAuthTokenResponse>

    @POST(AuthConfig.ENDPOINT_RESERVE)
    suspend fun reserve(@Body request: ApiProto.ProtoUserReserveRequest): Response<Unit>

    @POST(AuthConfig.ENDPOINT_REGISTER)
    suspend fun register(@Body request: ApiProto.ProtoUserRegisterRequest): Response<ApiProto.ProtoUserRegisterResponse>

    /**
     * The string goes into the Authorization header verbatim, so any scheme prefix must already be
     * part of it.
     */
    @GET(AuthConfig.ENDPOINT_CHECK)
    suspend fun check(@Header("Authorization") authorization: String): Response<Unit>

    @GET(AuthConfig.ENDPOINT_ME)
    suspend fun me(@Header("Authorization") authorization: String): Response<MeResponse>
}
