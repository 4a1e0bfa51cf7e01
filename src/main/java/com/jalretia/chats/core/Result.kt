package com.jalretia.chats.core

sealed class Result<out R> {
    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Failure -> "Error[exception=$exception]"
        }
    }

    /**
     * Runs [action] on a success's data; the result is returned as it is, so calls chain.
     */
    inline fun onSuccess(action: (R) -> Unit): Result<R> {
        if (this is Success) action(data)
        return this
    }

    /**
     * Runs [action] on a failure, which it gets whole, so the caller can return it.
     */
    inline fun onFailure(action: (Failure) -> Unit): Result<R> {
        if (this is Failure) action(this)
        return this
    }

    data class Success<out T>(val data: T) : Result<T>()

    /**
     * A failure may carry no exception, so consumers must handle a null cause.
     */
    data class Failure(val exception: Throwable? = null) : Result<Nothing>()
}
