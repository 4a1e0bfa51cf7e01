package com.jalretia.chats.data.models.results

/**
 * The room link hash the server made on a reset.
 */
class RoomHashResponse(val hash: String)
