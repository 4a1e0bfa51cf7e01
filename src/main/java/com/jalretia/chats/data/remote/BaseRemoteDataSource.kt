/*
 * Wraps Retrofit calls for subclasses, runs them on Dispatchers.IO, and turns every outcome into
 * Result.Success or Result.Failure while letting coroutine cancellation propagate.
 */
package com.jalretia.chats.data.remote

import com.jalretia.chats.core.Result

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

open class BaseRemoteDataSource {

  suspend fun <T : Any> handleApi(
    execute: suspend () -> Response<T>
  ): Result<T> = withContext(Dispatchers.IO) {
    try {
      val response = execute()
      val body = response.body()
      // A 2xx reply with no body still counts as Failure.
      if (response.isSuccessful && body != null) {
        Result.Success(body)
      } else {
        return@withContext Result.Failure()
      }
    } catch (e: Throwable) {
      // Rethrown so that cancelling the caller is not swallowed as an ordinary Failure.
      if (e is CancellationException) throw e
      return@withContext Result.Failure()
    }
  }

  /**
   * Checks only the status code, so a bodiless success reply, such as 204, counts as success here.
   */
  suspend fun handleUnitApi(execute: suspend () -> Response<Unit>
  ): Result<Unit> = withContext(Dispatchers.IO) {
    try {
      val response = execute()
      if (response.isSuccessful) {
        Result.Success(Unit)
      } else {
        return@withContext Result.Failure()
      }
    } catch (e: Throwable) {
      if (e is CancellationException) throw e
      return@withContext Result.Failure()
    }
  }

}
