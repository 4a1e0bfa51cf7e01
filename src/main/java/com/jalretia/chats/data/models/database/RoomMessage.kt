/*
 * Defines a Realm-persisted chat message that can also stand for room events, typing indicators,
 * reactions, drafts and edit or delete fastenings. The kind is stored as a string and mapped to
 * the Type enum on each read. Edits and deletions are not applied in place. They are kept as child
 * messages in fastenings, and the text, copy and XML methods check that list to show the latest
 * edit or the deleted placeholder. getMessageText turns each kind into display text from app
 * resources, getXML rewrites the stored stanza with that text, and getReadStatus compares
 * display-marker dates with this message's date.
 */
package com.jalretia.chats.data.models.database

import android.content.Context
import com.jalretia.chats.R
import com.jalretia.chats.application.ChatsApplication
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.StringReader
import java.io.StringWriter
import java.util.Date
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import org.w3c.dom.Element
import org.xml.sax.InputSource

open class RoomMessage : RealmObject {

  // Stored as the raw type value, exposed through the typed property below
  private var _type: String = ""
  var type: Type
    get() {
      // A stored value that matches no enum entry makes first throw NoSuchElementException, unlike
      // Type.fromValue, which returns null.
      return Type.entries.first {
        it.value == _type
      }
    }
    set(value) {
      _type = value.value
    }
  @PrimaryKey
  var id: String = ""
  var messageId: String = ""
  var replyId: String? = null
  var date: Date? = null
  var from: User? = null
  var content: String = ""
  var involvedUser: User? = null
  /**
   * Raw stanza kept as XML text. getXML returns it as is, or re-parses it when the message has
   * been edited.
   */
  var stanzaXMLString: String = ""
  var writingUsers: RealmList<User> = RealmList()
  var roomId: String = ""
  var forwardedDate: Date? = null
  var forwardedUser: User? = null
  var forwardingCount: Int? = null
  var isTemporary: Boolean = false
  var isTombstone: Boolean = false
  var attachment: Attachment? = null
  var originId: String? = null
  /**
   * Child messages of type EDIT or DELETE that modify this one. isEdited, isDeleted and the text
   * methods scan this list instead of changing content.
   */
  var fastenings: RealmList<RoomMessage> = RealmList()

  /**
   * Builds the list or preview text for any kind of message. currentUserId decides between "you"
   * and named phrasings, and roomType only affects typing and member-added texts.
   */
  fun getMessageText(
    currentUserId: String,
    roomType: Room.Type = Room.Type.ONE_TO_ONE,
    attachmentNameIfEmpty: Boolean = false
  ): String {
    val context: Context = ChatsApplication.context
    return when (this.type) {
      Type.TEXT,
      Type.ATTACHMENT,
      Type.DRAFT -> {
        when {
          // Deletion is checked before editing, so a message that was both edited and deleted
          // shows the deleted placeholder.
          this.isDeleted() -> {
            context.getString(R.string.deleted_message_body)
          }
          this.isEdited() -> {
            // Sorts ascending by date so last picks the newest EDIT. Kotlin's sortedBy puts null
            // dates first, so an undated edit only wins if no dated edit exists.
            this.fastenings.sortedBy { it.date }.last { it.type == Type.EDIT }.content.trimEnd()
          }
          else -> {
            this.content.trimEnd()
          }
        }.let { content ->
          if (
            attachmentNameIfEmpty &&
            content.isEmpty() &&
            this.type == Type.ATTACHMENT
          ) {
            // Only an attachment whose resolved text is empty falls back to the attachment's name,
            // or to an empty string if there is no attachment.
            this.attachment?.name ?: ""
          } else {
            content
          }
        }
      }

      Type.IS_WRITING -> {
        when {
          // With one writer, a one-to-one room needs no name. Two writers are named first and
          // last. More than two get a generic text, and an empty list gives an empty string.
          this
            .writingUsers
            .count() == 1 -> {
            if (roomType == Room.Type.ONE_TO_ONE) {
              context.getString(R.string.is_writing)
            } else {
              String.format(
                context.getString(R.string.x_is_writing),
                this.writingUsers.first()?.getDisplayName()
              )
            }
          }
          this
            .writingUsers
            .count() == 2 -> {
            String.format(
              context.getString(R.string.x_and_y_are_writing),
              this.writingUsers.first()?.getDisplayName(),
              this.writingUsers.last()?.getDisplayName()
            )
          }
          this
            .writingUsers
            .count() > 2 -> {
            context.getString(R.string.some_people_are_writing)
          }
          else -> {
            ""
          }
        }
      }

      Type.MEMBER_ADDED -> {
        when (roomType) {
          Room.Type.ONE_TO_ONE -> {
            // In a one-to-one room, an involved user other than the current user means the current
            // user is shown as the one who started the conversation.
            if (this.involvedUser?.id != currentUserId) {
              context.getString(R.string.you_started_conversation)
            } else {
              String.format(
                context.getString(R.string.someone_started_conversation_with_you),
                this.involvedUser?.getDisplayName()
              )
            }
          }
          else -> {
            if (this.involvedUser?.id == currentUserId) {
              context.getString(R.string.you_have_been_added_to_conversation)
            } else {
              String.format(
                context.getString(R.string.someone_has_been_added_to_conversation),
                this.involvedUser?.getDisplayName(true, currentUserId)
              )
            }
          }
        }
      }

      Type.MEMBER_REMOVED -> {
        if (this.involvedUser?.id == currentUserId) {
          context.getString(R.string.you_have_been_removed_from_conversation)
        } else {
          String.format(
            context.getString(R.string.someone_has_been_removed_from_conversation),
            this.involvedUser?.getDisplayName()
          )
        }
      }

      Type.ROOM_NAME_CHANGED -> {
        if (this.from?.id == currentUserId) {
          String.format(
            context.getString(R.string.you_changed_conversation_name),
            this.content
          )
        } else {
          String.format(
            context.getString(R.string.someone_changed_conversation_name),
            this.from?.getDisplayName(),
            this.content
          )
        }
      }

      Type.ROOM_DESCRIPTION_CHANGED -> {
        if (this.from?.id == currentUserId) {
          String.format(
            context.getString(R.string.you_changed_conversation_topic),
            this.content
          )
        } else {
          String.format(
            context.getString(R.string.someone_changed_conversation_topic),
            this.from?.getDisplayName(),
            this.content
          )
        }
      }

      Type.ROOM_PICTURE_UPDATED -> {
        if (this.from?.id == currentUserId) {
          context.getString(R.string.you_changed_conversation_picture)
        } else {
          String.format(
            context.getString(R.string.someone_changed_conversation_picture),
            this.from?.getDisplayName()
          )
        }
      }

      Type.ROOM_PICTURE_DELETED -> {
        if (this.from?.id == currentUserId) {
          context.getString(R.string.you_restored_conversation_picture)
        } else {
          String.format(
            context.getString(R.string.someone_restored_conversation_picture),
            this.from?.getDisplayName()
          )
        }
      }

      Type.REACTION -> {
        String.format(
          context.getString(R.string.reacted_with),
          this.content
        )
      }

      else -> {
        ""
      }
    }
  }

  /**
   * Gives the text to put on the clipboard, or null when there is nothing to copy: deleted
   * messages, every type except TEXT and ATTACHMENT, and attachments with blank content.
   */
  fun getCopyTextMessage(): String? {
    if (this.isDeleted()) return null
    return if (this.type == Type.TEXT || this.type == Type.ATTACHMENT) {
      val text = when {
        this.isEdited() -> {
          this.fastenings.sortedBy { it.date }.last { it.type == Type.EDIT }.content
        }

        // The forwarded, replied and plain branches all yield content. Only an edit changes the
        // copied text.
        this.isForwarded() -> {
          this.content
        }

        this.isReplied() -> {
          this.content
        }

        else -> {
          this.content
        }
      }.trimEnd()

      // An attachment without its own caption has nothing to copy
      if (this.type == Type.ATTACHMENT && this.content.trimEnd().isEmpty()) {
        null
      } else {
        text
      }
    } else {
      null
    }
  }

  constructor() {
    this.id = ""
    this.messageId = ""
    // Giving _type a valid value here lets the type getter resolve on a fresh instance.
    this._type = Type.TEXT.value
    this.content = ""
    this.roomId = ""
    this.fastenings = RealmList()
    this.writingUsers = RealmList()
    this.stanzaXMLString = ""
  }

  fun isWriting(): Boolean {
    return this.type == Type.IS_WRITING
  }

  fun isEdited(): Boolean {
    return this.fastenings.any { it.type == Type.EDIT }
  }

  fun isDeleted(): Boolean {
    // A tombstone counts as deleted even when no DELETE fastening is present.
    return if (this.isTombstone) {
      true
    } else {
      this.fastenings.any { it.type == Type.DELETE }
    }
  }

  fun isForwarded(): Boolean {
    // A message forwarded by its own sender is not counted as forwarded.
    return this.forwardedUser != null && this.forwardedUser?.id != this.from?.id
  }

  fun isReplied(): Boolean {
    return this.replyId != null
  }

  fun isFastening(): Boolean {
    // A non-null originId marks this message as a fastening that points at another message.
    return this.originId != null
  }

  fun isReaction(): Boolean {
    return this.type == Type.REACTION
  }

  // For edited messages, the last <body> of the stanza is replaced with the edited text
  fun getXML(): String {
    return if (this.isEdited()) {
      val document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(InputSource(StringReader(this.stanzaXMLString)))
      val list = document.getElementsByTagName("body")
      if (list.length > 0) {
        val node = list.item(list.length - 1) as Element
        // An empty user id and the default room type are passed. For an edited text this yields
        // the newest edit's trimmed text, or the deleted placeholder if the message was also
        // deleted.
        node.textContent = getMessageText("")
      }
      val transformerFactory = TransformerFactory.newInstance()
      val transformer = transformerFactory.newTransformer()
      val writer = StringWriter()
      // Without this, the serialized stanza would start with an XML declaration.
      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes")
      transformer.transform(DOMSource(document), StreamResult(writer))
      writer.toString()
    } else {
      this.stanzaXMLString
    }
  }

  fun isMine(currentUserId: String): Boolean {
    return from?.id == currentUserId
  }

  /**
   * Takes one display-marker date per reader. Example: for a 10:00 message, markers [10:05, 10:10]
   * give READ_BY_ALL, [10:05, null] give READ_BY_SOME, and [9:50] gives UNREAD. An empty list
   * gives READ_BY_ALL, because all is true on no elements.
   */
  fun getReadStatus(displayedMarkerDates: List<Date?>): ReadStatus {
    return if (this.isTemporary) {
      ReadStatus.TEMPORARY
    } else {
      if (displayedMarkerDates.all { it != null && it >= this.date }) {
        ReadStatus.READ_BY_ALL
      } else if (displayedMarkerDates.any { it != null && it >= this.date }) {
        ReadStatus.READ_BY_SOME
      } else {
        ReadStatus.UNREAD
      }
    }
  }

  /**
   * Holds drawable and color resource ids for the status icon. READ_BY_ALL and READ_BY_SOME share
   * an icon and differ only in color.
   */
  enum class ReadStatus(val drawable: Int, val color: Int) {
    TEMPORARY(R.drawable.ic_clock_outline, R.color.icon_list_color),
    READ_BY_ALL(R.drawable.ic_done_all, R.color.colorPrimary),
    READ_BY_SOME(R.drawable.ic_done_all, R.color.icon_list_color),
    UNREAD(R.drawable.ic_checkmark, R.color.icon_list_color)
  }

  /**
   * value is the string kept in _type, so renaming a value breaks the lookup for messages already
   * stored.
   */
  enum class Type(val value: String) {
    TEXT("text"),
    DELETE("retract"),
    EDIT("edit"),
    ATTACHMENT("attachmentAdded"),
    IS_WRITING("is_writing"),
    MEMBER_ADDED("memberAdded"),
    MEMBER_REMOVED("memberRemoved"),
    ROOM_NAME_CHANGED("roomNameChanged"),
    ROOM_DESCRIPTION_CHANGED("roomDescriptionChanged"),
    ROOM_PICTURE_UPDATED("roomPictureUpdated"),
    ROOM_PICTURE_DELETED("roomPictureDeleted"),
    REACTION("reaction"),
    DRAFT("draft");

    companion object {
      private val map = entries.associateBy(Type::value)
      fun fromValue(value: String): Type? = map[value]
    }
  }

  /**
   * Covers only the six room-event kinds. Text, attachments, drafts, reactions, typing and
   * fastenings are not service messages.
   */
  fun isServiceMessage() =
    this.type == Type.MEMBER_ADDED ||
      this.type == Type.MEMBER_REMOVED ||
      this.type == Type.ROOM_NAME_CHANGED ||
      this.type == Type.ROOM_DESCRIPTION_CHANGED ||
      this.type == Type.ROOM_PICTURE_UPDATED ||
      this.type == Type.ROOM_PICTURE_DELETED
}
