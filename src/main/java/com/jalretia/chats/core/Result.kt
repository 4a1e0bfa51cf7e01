package com.jalretia.chats.core

sealed class Result<out R> {
    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Failure -> "Error[exception=$exception]"
        }
    }

    data class Success<out T>(val data: T) : Result<T>()

    /**
     * A failure may carry no exception, so consumers must handle a null cause.
     */
    data class Failure(val exception: Throwable? = null) : Result<Nothing>()
}
