package com.jalretia.chats.domain.usecases

/**
 * Used when a use case does not require parameters
 */
class None
