/*
 * Wraps each AuthService call in BaseDataSource.handleFlowRequest and fixes the expected body type
 * for each endpoint. Callers pass the Authorization value or protobuf request straight through.
 */
package cu.android.chatapp.data.remote.auth

import cu.android.chatapp.proto.ApiProto

import javax.inject.Inject

class AuthDataSource @Inject constructor(
    private val service: AuthService,
    private val baseDataSource: BaseDataSource
) {
    /**
     * check and reserve declare Unit as their body type, so only the call's outcome carries
     * information.
     */
    suspend fun check(authorization: String) =
        baseDataSource.handleFlowRequest<Unit> { service.check(authorization) }

    suspend fun me(authorization: String) =
        baseDataSource.handleFlowRequest<MeResponse> { service.me(authorization) }

    suspend fun register(request: ApiProto.ProtoUserRegisterRequest) =
        baseDataSource.handleFlowRequest<ApiProto.ProtoUserRegisterResponse> { service.register(request) }

    suspend fun reserve(request: ApiProto.ProtoUserReserveRequest) =
        baseDataSource.handleFlowRequest<Unit> { service.reserve(request) }

    suspend fun token(request: ApiProto.ProtoUserAuthTokenRequest) =
        baseDataSource.handleFlowRequest<ApiProto.ProtoUserAuthTokenResponse> { service.token(request) }
}
