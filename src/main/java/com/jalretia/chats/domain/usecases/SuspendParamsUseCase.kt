package com.jalretia.chats.domain.usecases

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Suspendable abstract case use class for use case with input params.
 *
 * Type is the output type of the use case and Params is the type of the input parameters.
 */
abstract class SuspendParamsUseCase<out Type, in Params> {
    abstract suspend fun run(params: Params): Type
    /**
     * Runs run on the given context, Dispatchers.IO unless the caller passes another, so blocking
     * work inside run stays off the calling thread.
     */
    suspend operator fun invoke(
        params: Params,
        context: CoroutineContext = Dispatchers.IO,
    ): Type = withContext(context) { run(params) }
}
