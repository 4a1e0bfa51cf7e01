package com.jalretia.chats.domain.usecases

/**
 * Abstract case use class for use case with input params.
 *
 * Type is the output type of the use case and Params is the type of the input parameters.
 */
abstract class ParamsUseCase<out Type, in Params> {
    /**
     * Runs on the caller's thread; nothing here switches dispatcher, unlike the suspend variants.
     */
    abstract fun run(params: Params): Type
    /**
     * Lets callers write useCase(params) instead of useCase.run(params).
     */
    operator fun invoke(params: Params): Type = run(params)
}
