package com.jalretia.chats.data.remote.chats

import com.jalretia.chats.data.models.database.Attachment
import com.jalretia.chats.data.models.database.Room
import com.jalretia.chats.data.models.database.RoomMember
import com.jalretia.chats.data.models.database.User
import com.jalretia.chats.data.models.requests.ForwardMessage
import com.jalretia.chats.data.models.requests.RoomCreateGroup
import com.jalretia.chats.data.models.requests.RoomCreateOneToOne
import com.jalretia.chats.data.models.requests.RoomMemberAdd
import com.jalretia.chats.data.models.requests.RoomMemberCreation
import com.jalretia.chats.data.models.requests.RoomUpdate
import com.jalretia.chats.data.models.results.ClearRoomHistoryResponse
import com.jalretia.chats.data.models.results.RoomHashResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface ChatsApi {

  /**
   * Deletes a user profile picture
   * @param userId The user ID
   */
  @DELETE("/services/chats/users/{userId}/picture")
  suspend fun deleteUserImage(
    @Path(value = "userId", encoded = true) userId: String
  ): Response<Unit>

  /**
   * Sets a user profile picture
   * @param userId The user ID
   * @param imageFile The binary image file
   */
  @PUT("/services/chats/users/{userId}/picture")
  suspend fun uploadUserImage(
    @Path(value = "userId", encoded = true) userId: String,
    @HeaderMap header: Map<String, String>,
    @Body imageFile: RequestBody
  ): Response<Unit>

  /**
   * Gets an arrays of users with the ids in the query parameter userIds.
   * @param userIds is the array of requested User ids
   */
  @GET("/services/chats/users")
  suspend fun getUsers(@Query("userIds") userIds: List<String>): Response<List<User>>

  /** Gets a user
   * @param id is the id of the User
   */
  @GET("/services/chats/users/{id}")
  suspend fun getUser(@Path(value = "id", encoded = true) id: String): Response<User>

  /**
   * Deletes the room's image.
   * @param roomId is the unique identifier of the room
   */
  @DELETE("/services/chats/rooms/{roomId}/picture")
  suspend fun deleteRoomImage(
    @Path(value = "roomId", encoded = true) roomId: String
  ): Response<Unit>

  /**
   * Sets a room picture
   * @param roomId The room ID
   * @param imageFile The binary image file
   */
  @PUT("/services/chats/rooms/{roomId}/picture")
  suspend fun uploadRoomImage(
    @Path(value = "roomId", encoded = true) roomId: String,
    @HeaderMap header: Map<String, String>,
    @Body imageFile: RequestBody
  ): Response<Unit>

  /**
   * Updates room information
   * @param id The room ID
   * @param roomUpdate The update request object
   */
  @PUT("/services/chats/rooms/{id}")
  suspend fun updateRoom(
    @Path(value = "id", encoded = true) id: String,
    @Body roomUpdate: RoomUpdate
  ): Response<Room>

  /**
   * Deletes a room for the caller.
   * @param roomId is the unique ID of the room to be deleted from caller
   */
  @DELETE("/services/chats/rooms/{roomId}")
  suspend fun deleteRoom(
    @Path(value = "roomId", encoded = true) roomId: String
  ): Response<Unit>

  /**
   * Forwards a list of messages to a given room by ID.
   * @param roomId The target room ID
   * @param forwardMessages List of messages to forward
   */
  @POST("/services/chats/rooms/{roomId}/forward")
  suspend fun forwardMessage(
    @Path(value = "roomId", encoded = true) roomId: String,
    @Body forwardMessages: List<ForwardMessage>
  ): Response<Unit>

  /**
   * Mutes a room
   * @param id The room ID
   */
  @PUT("/services/chats/rooms/{id}/mute")
  suspend fun muteRoom(@Path(value = "id", encoded = true) id: String): Response<Void>

  /**
   * Unmutes a room
   * @param id The room ID
   */
  @DELETE("/services/chats/rooms/{id}/mute")
  suspend fun unmuteRoom(@Path(value = "id", encoded = true) id: String): Response<Void>

  /**
   * Lists all your conversations, including members and settings
   * @return List of user rooms
   */
  @GET("/services/chats/rooms?extraFields=members&extraFields=settings")
  suspend fun getRooms(): Response<List<Room>>

  /**
   * Creates a group room
   * @param room The room creation request object
   * @return Created room object
   */
  @POST("/services/chats/rooms")
  suspend fun createGroupRoom(@Body room: RoomCreateGroup): Response<Room>

  /**
   * Creates a one-to-one room
   * @param room The room creation request object
   * @return Created room object
   */
  @POST("/services/chats/rooms")
  suspend fun createOneToOneRoom(@Body room: RoomCreateOneToOne): Response<Room>

  /**
   * Gets information about a room
   * @param id The room ID
   * @return Room object
   */
  @GET("/services/chats/rooms/{id}")
  suspend fun getRoom(@Path(value = "id", encoded = true) id: String): Response<Room>

  /**
   * Resets a room hash
   * @param id The room ID
   * @return The new room hash
   */
  @PUT("/services/chats/rooms/{id}/hash")
  suspend fun resetRoomHash(@Path(value = "id", encoded = true) id: String): Response<RoomHashResponse>

  /**
   * Removes a member from a group
   * @param roomId The room ID
   * @param userId The user ID of the member to remove
   */
  @DELETE("/services/chats/rooms/{id}/members/{userId}")
  suspend fun removeMember(
    @Path(value = "id", encoded = true) roomId: String,
    @Path(value = "userId", encoded = true) userId: String
  ): Response<Unit>

  /**
   * Adds members to a group room and returns the updated list of members
   * @param id The ID of the room where the members will be added
   * @param newMember The details of the users that will be added to the room
   * @return Members updated list
   */
  @POST("/services/chats/rooms/{id}/members")
  suspend fun addMembers(
    @Path(value = "id", encoded = true) id: String,
    @Body newMember: List<RoomMemberAdd>
  ): Response<List<RoomMember>>

  /**
   * Change room owners
   * @param roomId The room ID
   * @param newMember List of new owners
   */
  @PUT("/services/chats/rooms/{id}/members/owners")
  suspend fun setOwners(
    @Path(value = "id", encoded = true) roomId: String,
    @Body newMember: List<RoomMemberCreation>
  ): Response<Unit>

  /**
   * Promotes a user as an owner of a room
   * @param roomId The room ID
   * @param userId The user ID to add owner
   */
  @PUT("/services/chats/rooms/{id}/members/{userId}/owner")
  suspend fun addOwner(
    @Path(value = "id", encoded = true) roomId: String,
    @Path(value = "userId", encoded = true) userId: String
  ): Response<Unit>

  /**
   * Removes the owner role from a member of a group
   * @param roomId The room ID
   * @param userId The user ID of the owner
   */
  @DELETE("/services/chats/rooms/{id}/members/{userId}/owner")
  suspend fun removeOwner(
    @Path(value = "id", encoded = true) roomId: String,
    @Path(value = "userId", encoded = true) userId: String
  ): Response<Unit>

  /**
   * Deletes all messages of a room
   * @param id The ID of the room to clear
   * @return The number of deleted messages
   */
  @PUT("/services/chats/rooms/{id}/clear")
  suspend fun clearRoomHistory(@Path(value = "id", encoded = true) id: String): Response<ClearRoomHistoryResponse>

  /**
   * Downloads an attachment
   * @param id The attachment ID
   * @return The attached file
   */
  @GET("/services/chats/attachments/{id}/download")
  @Streaming
  suspend fun downloadAttachment(@Path(value = "id", encoded = true) id: String): ResponseBody

  /**
   * Gets an attachment's extra information
   * @param id The attachment ID
   * @return The attachment object
   */
  @GET("/services/chats/attachments/{id}")
  suspend fun getAttachment(@Path(value = "id", encoded = true) id: String): Response<Attachment>

  /**
   * Deletes an attachment
   * @param id The attachment ID
   */
  @DELETE("/services/chats/attachments/{id}")
  suspend fun deleteAttachment(@Path(value = "id", encoded = true) id: String): Response<Unit>
}
