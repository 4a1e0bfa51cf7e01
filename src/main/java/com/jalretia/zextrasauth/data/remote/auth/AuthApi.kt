/*
 * Declares the Retrofit endpoints of the auth service as suspend calls that return the raw
 * Response, so callers can read status codes and headers as well as bodies. Versioned paths take
 * the version as an Int, so 2 gives /zx/auth/v2/login.
 */
package com.jalretia.zextrasauth.data.remote.auth

import com.jalretia.zextrasauth.data.models.requests.auth.AuthLoginRequest
import com.jalretia.zextrasauth.data.models.requests.auth.ValidateOtpRequest
import com.jalretia.zextrasauth.data.models.results.auth.AuthLoginResponse
import com.jalretia.zextrasauth.data.models.results.auth.AuthSupportedResponse
import com.jalretia.zextrasauth.data.models.results.auth.AuthUser
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/// ZIMBRA_AUTH - api
interface AuthApi {
    @POST("/zx/auth/v{version}/login")
    suspend fun login(
        @Path("version", encoded = true) apiVersion: Int,
        @Body request: AuthLoginRequest
    ): Response<AuthLoginResponse>

    /**
     * Only this endpoint has no version in its path.
     */
    @GET("/zx/auth/supported")
    suspend fun supported(): Response<AuthSupportedResponse>

    /**
     * Success carries no body content, only the status.
     */
    @POST("/zx/auth/v{version}/otp/validate")
    suspend fun validateOtp(
        @Path("version", encoded = true) apiVersion: Int,
        @Body request: ValidateOtpRequest
    ): Response<Unit>

    @GET("/zx/auth/v{version}/myself")
    suspend fun mySelf(
        @Path("version", encoded = true) apiVersion: Int
    ): Response<AuthUser>
}
