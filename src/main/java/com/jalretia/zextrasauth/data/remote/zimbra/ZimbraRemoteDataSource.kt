/*
 * Turns ZimbraApi calls into Result values. Each public method builds a ZimbraBase request and
 * passes the call to handleApi. handleApi runs it on the IO dispatcher, maps a successful response
 * with a body to Success, and maps error responses to Failure. isServerValid reduces that Result
 * to a yes/no reachability answer.
 */
package com.jalretia.zextrasauth.data.remote.zimbra

import com.google.gson.Gson
import com.jalretia.zextrasauth.data.Result
import com.jalretia.zextrasauth.data.Result.Failure
import com.jalretia.zextrasauth.data.Result.Success
import com.jalretia.zextrasauth.data.models.requests.zimbra.ZimbraBase
import com.jalretia.zextrasauth.data.models.requests.zimbra.ZimbraGetInfo
import com.jalretia.zextrasauth.data.models.requests.zimbra.ZimbraLogin
import com.jalretia.zextrasauth.data.models.results.auth.AuthErrorResponse
import com.jalretia.zextrasauth.data.models.results.zimbra.ZimbraError
import com.jalretia.zextrasauth.data.models.results.zimbra.ZimbraGetInfoResponse
import com.jalretia.zextrasauth.data.models.results.zimbra.ZimbraLoginResponse
import com.jalretia.zextrasauth.di.AuthGson
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class ZimbraRemoteDataSource @Inject constructor(
  private val zimbraApi: ZimbraApi,
  @AuthGson private val gson: Gson
) {

  /**
   * Base method to handle Zimbra API and extract its results.
   * @param execute Retrofit API call.
   * @return Zimbra API call [Result].
   */
  private suspend fun <T> handleApi(execute: suspend () -> Response<T>): Result<T> {
    return withContext(Dispatchers.IO) {
      try {
        val response = execute()
        val body = response.body()
        // A success code with a null body still takes the failure branch and, not being 502, ends
        // in the error-body path.
        if (response.isSuccessful && body != null) {
          Success(body)
        } else {
          when (response.code()) {
            // A 502 becomes a fixed failure without reading the error body.
            HttpURLConnection.HTTP_BAD_GATEWAY -> Failure(AuthErrorResponse.BadGateway)
            else -> response.errorBody()?.string()?.let {
              // The error body is parsed as JSON into ZimbraError and turned into its exception;
              // if parsing yields null, the Failure carries null.
              Failure(gson.fromJson(it, ZimbraError::class.java)?.getException())
            } ?: Failure()
          }
        }
      } catch (e: Throwable) {
        // Doing this ensures proper coroutine cancellation mechanism
        if (e is CancellationException) { throw e } else Failure()
      }
    }
  }

  /**
   * The server counts as valid when the call succeeds or fails with a non-null error. For example,
   * a 502 gives the BadGateway Failure and returns true, while a thrown network exception gives
   * Failure() instead.
   */
  suspend fun isServerValid(baseUrl: String): Boolean =
    handleApi {
      zimbraApi.checkServer(
        url = baseUrl + "/service/soap/GetInfoRequest",
        zimbraBase = ZimbraBase(
          context = "",
          body = ZimbraGetInfo()
        )
      )
    }.let { it.succeeded || it is Failure && it.error != null }

  /**
   * The email is used both as the request context and inside the login body.
   */
  suspend fun login(
    email: String,
    password: String
  ) = handleApi {
    zimbraApi.login(
      zimbraBase = ZimbraBase(
        context = email,
        body = ZimbraLogin(email, password)
      )
    )
  }

  suspend fun getInfo(email: String) = handleApi {
    zimbraApi.getInfo(
      zimbraBase = ZimbraBase(
        context = email,
        body = ZimbraGetInfo()
      )
    )
  }
}
