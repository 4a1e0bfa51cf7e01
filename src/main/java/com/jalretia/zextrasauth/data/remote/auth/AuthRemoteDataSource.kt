/*
 * Turns auth API calls into Result values through one shared handler. Each public method builds
 * its request, reading the API version from PreferencesDao when the call runs, and passes the call
 * to handleApi. The handler runs it on the IO dispatcher and copies auth token cookies from the
 * response into PreferencesDao. It then maps status and body to Success or a typed Failure.
 */
package com.jalretia.zextrasauth.data.remote.auth

import com.jalretia.zextrasauth.data.Result
import com.jalretia.zextrasauth.data.local.PreferencesDao
import com.jalretia.zextrasauth.data.models.requests.auth.AuthLoginRequest
import com.jalretia.zextrasauth.data.models.requests.auth.ValidateOtpRequest
import com.jalretia.zextrasauth.data.models.results.auth.AuthErrorResponse
import com.jalretia.zextrasauth.data.models.results.auth.AuthLoginResponse
import com.jalretia.zextrasauth.data.models.results.auth.AuthSupportedResponse
import com.jalretia.zextrasauth.data.models.results.auth.AuthUser
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

// ZIMBRA_AUTH - Data Source
class AuthRemoteDataSource @Inject constructor(
    private val authApi: AuthApi,
    private val preferencesDao: PreferencesDao
) {
    // Runs the call on IO, stores auth tokens from set-cookie headers and maps the response to a Result
    private suspend fun <T> handleApi(execute: suspend () -> Response<T>): Result<T> =
        withContext(Dispatchers.IO) {
            try {
                val response = execute()
                val body = response.body()
                val headers = response.headers()
                // The name match ignores case, so a header sent as "Set-Cookie" is read too.
                val cookies = headers.filter { it.first.equals("set-cookie", ignoreCase = true) }
                // Every Set-Cookie header is checked for both token names. One header holding both
                // saves both, and a later header overwrites a token saved from an earlier one.
                cookies.forEach { cookie ->
                    if (cookie.second.contains("ZX_AUTH_TOKEN")) {
                        // The saved value runs from the token name to the first ';' in the header,
                        // so 'ZX_AUTH_TOKEN=abc; Path=/' stores 'ZX_AUTH_TOKEN=abc', name
                        // included. With no ';' in the header, substring throws and the catch
                        // returns Result.Failure().
                        val token = cookie.second.substring(
                            cookie.second.indexOf("ZX_AUTH_TOKEN"),
                            cookie.second.indexOf(";")
                        )
                        preferencesDao.zxAuthToken = token
                    }
                    if (cookie.second.contains("ZM_AUTH_TOKEN")) {
                        val token = cookie.second.substring(
                            cookie.second.indexOf("ZM_AUTH_TOKEN"),
                            cookie.second.indexOf(";")
                        )
                        preferencesDao.zmAuthToken = token
                    }
                }
                // Tokens are saved before this check, so they are kept even from error responses.
                // A 2xx with a null body falls to the else branch and becomes Unknown.
                if (response.isSuccessful && body != null) {
                    Result.Success(body)
                } else {
                    when (response.code()) {
                        // 401 and 403 both give AuthRequired, carrying the Response's text form.
                        401 -> {
                            Result.Failure(
                                AuthErrorResponse.AuthRequired(response.toString())
                            )
                        }
                        403 -> {
                            Result.Failure(
                                AuthErrorResponse.AuthRequired(response.toString())
                            )
                        }
                        502 -> {
                            Result.Failure(
                                AuthErrorResponse.BadGateway
                            )
                        }
                        else -> {
                            Result.Failure(AuthErrorResponse.Unknown)
                        }
                    }
                }
            } catch (e: Throwable) {
                // Cancellation is rethrown so the calling coroutine still stops. Every other
                // error, such as a network failure or an exception while parsing a token, becomes
                // a Result.Failure() with no error given.
                if (e is CancellationException) throw e
                Result.Failure()
            }
        }

    suspend fun fetchSupported(): Result<AuthSupportedResponse> {
        return handleApi { authApi.supported() }
    }

    suspend fun login(email: String, password: String): Result<AuthLoginResponse> {
        return handleApi {
            // The version is read inside the lambda, so it is taken when the call runs on the IO
            // dispatcher.
            authApi.login(
                preferencesDao.zxAuthApiVersion,
                AuthLoginRequest(email, password)
            )
        }
    }

    /**
     * Failure reasons come only from the status mapping in handleApi.
     */
    suspend fun isOTPValid(id: String, code: String): Result<Unit> {
        return handleApi {
            authApi.validateOtp(
                preferencesDao.zxAuthApiVersion,
                ValidateOtpRequest(id, code)
            )
        }
    }

    suspend fun getMyUser(): Result<AuthUser> {
        return handleApi {
            authApi.mySelf(
                preferencesDao.zxAuthApiVersion
            )
        }
    }
}
