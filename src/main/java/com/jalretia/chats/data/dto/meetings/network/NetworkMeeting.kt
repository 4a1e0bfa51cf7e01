/*
 * Maps a meeting JSON payload and its nested participant list onto mutable Kotlin properties
 * through Gson key annotations. Companion factories fill instances with random UUID strings and
 * booleans, and the meeting factory calls the participant factory once for each list element.
 */
package com.jalretia.chats.data.dto.meetings.network

import com.google.gson.annotations.SerializedName
import java.util.UUID
import kotlin.random.Random

data class NetworkMeeting(
    @SerializedName("id")
    var id: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("roomId")
    var roomId: String,
    @SerializedName("active")
    var active: Boolean,
    @SerializedName("participants")
    var participants: List<Participant>,
    @SerializedName("createdAt")
    var createdAt: String,
    @SerializedName("meetingType")
    var meetingType: String
){
    companion object{
        fun random():NetworkMeeting{
            // Only createdAt and meetingType are fixed, as empty strings; every other field gets a
            // fresh random value on each call.
            return NetworkMeeting(
                id = UUID.randomUUID().toString(),
                name = UUID.randomUUID().toString(),
                roomId = UUID.randomUUID().toString(),
                active = Random.nextBoolean(),
                participants = List(Random.nextInt(10)){
                    // Random.nextInt(10) returns 0 to 9, so the list can be empty and never holds
                    // more than nine participants.
                    Participant.random()
                },
                createdAt = "",
                meetingType = ""
            )
        }
    }

    /**
     * One participant entry in the meeting's participants array, with three independent stream
     * flags.
     */
    data class Participant(
        @SerializedName("userId")
        var userId: String,
        @SerializedName("userType")
        var userType: String,
        @SerializedName("queueId")
        var queueId: String,
        @SerializedName("audioStreamEnabled")
        var audioStreamEnabled: Boolean,
        @SerializedName("videoStreamEnabled")
        var videoStreamEnabled: Boolean,
        @SerializedName("screenStreamEnabled")
        var screenStreamEnabled: Boolean
    ){
        companion object{
            fun random():Participant{
                // Every string field gets its own UUID, and each stream flag is drawn separately,
                // so any mix of flags can occur.
                return Participant(
                    userId = UUID.randomUUID().toString(),
                    userType = UUID.randomUUID().toString(),
                    queueId = UUID.randomUUID().toString(),
                    audioStreamEnabled = Random.nextBoolean(),
                    videoStreamEnabled = Random.nextBoolean(),
                    screenStreamEnabled = Random.nextBoolean()
                )
            }
        }
    }
}
