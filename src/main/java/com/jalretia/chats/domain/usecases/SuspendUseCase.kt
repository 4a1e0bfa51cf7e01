package com.jalretia.chats.domain.usecases

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Suspendable abstract case use class for use case without input params.
 *
 * Type is the output type of the use case.
 */
abstract class SuspendUseCase<out Type> {
    abstract suspend fun run(): Type

    /**
     * Defaults to Dispatchers.IO, so callers on the main thread can invoke it directly; pass a
     * context to override.
     */
    suspend operator fun invoke(context: CoroutineContext = Dispatchers.IO): Type =
        withContext(context) { run() }
}
