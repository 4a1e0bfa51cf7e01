/*
 * Result holding only the Date at which room history was cleared.
 */
package com.jalretia.chats.data.models.results

import java.util.Date

class ClearRoomHistoryResponse(val clearedAt: Date)
