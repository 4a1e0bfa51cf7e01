/*
 * Wraps an outcome as Success with data or as Failure with an optional, possibly null
 * AuthErrorResponse.
 */
package com.jalretia.zextrasauth.data

import com.jalretia.zextrasauth.data.models.results.auth.AuthErrorResponse

sealed class Result<out R> {
  /**
   * True only for a Success whose data is not null, so Success(null) does not count as succeeded.
   */
  val succeeded
    get() = this is Success<*> && data != null

  data class Success<out T>(val data: T) : Result<T>()

  data class Failure(val error: AuthErrorResponse? = null) : Result<Nothing>()

  override fun toString(): String {
    return when (this) {
      is Success<*> -> "Success[data=$data]"
      is Failure    -> "Error[exception=$error]"
    }
  }
}
