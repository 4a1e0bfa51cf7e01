/*
 * Marks a Result as succeeded only when it is a Success with non-null data.
 */
@file:JvmName("ResultKt")

package com.jalretia.chats.core

val Result<*>.succeeded get() = this is Result.Success && data != null
