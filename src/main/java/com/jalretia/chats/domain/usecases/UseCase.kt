package com.jalretia.chats.domain.usecases

/**
 * Abstract case use class for use case without input params.
 *
 * Type is the output type of the use case.
 */

abstract class UseCase<out Type> {
    /**
     * Executes synchronously on whichever thread calls invoke.
     */
    abstract fun run(): Type
    operator fun invoke(): Type = run()
}
