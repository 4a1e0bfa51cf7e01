/*
 * Sealed parent of both row kinds, keeping adapter when branches exhaustive.
 */
package com.jalretia.chats.screens.virtualroomslist

sealed class VirtualRoomsListAdapterItem
