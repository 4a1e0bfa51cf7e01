/*
 * Turns incoming XMPP stanzas (live messages, inbox and archive (MAM) results, chat markers, chat
 * states and smart-marker IQs) into stored RoomMessage and User records and room state. Live and
 * inbox messages are written at once and update the room's unread count. Archive results are held
 * in pendingMamMessages until manageMAMFinIQ saves them as one batch, so the fin IQ has to arrive
 * after its results. Every message kind goes through parseMessage, which works out id, room,
 * sender, forward data and type from the stanza's extensions, and through getUser, which resolves
 * users from the local store or the repository.
 */
package com.jalretia.chats.data.services.xmpp

import com.jalretia.chats.core.Result
import com.jalretia.chats.data.ChatsRepositoryImpl
import com.jalretia.chats.data.local.MessageDao
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.local.RealmManager
import com.jalretia.chats.data.local.RoomDao
import com.jalretia.chats.data.local.UserDao
import com.jalretia.chats.data.models.database.Attachment
import com.jalretia.chats.data.models.database.RoomMessage
import com.jalretia.chats.data.models.database.RoomMessage.Type
import com.jalretia.chats.data.models.database.User
import com.jalretia.chats.data.services.xmpp.extensions.InboxResultExtension
import com.jalretia.chats.data.services.xmpp.extensions.MessageForwardExtension
import com.jalretia.chats.data.services.xmpp.extensions.getContent
import com.jalretia.chats.data.services.xmpp.iqs.SmartMarkersIQ
import com.jalretia.chats.data.services.xmpp.models.SmartMarker
import com.jalretia.chats.extensions.getType
import com.jalretia.chats.extensions.hasConfigurationChangeExtension
import com.jalretia.chats.extensions.hasFasteningExtension
import com.jalretia.chats.extensions.hasRepliesExtension
import com.jalretia.chats.extensions.unescapingUnicode

import io.realm.Realm

import java.util.Date

import javax.inject.Inject
import javax.xml.namespace.QName

import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smackx.chat_markers.ChatMarkersState
import org.jivesoftware.smackx.chat_markers.element.ChatMarkersElements
import org.jivesoftware.smackx.mam.element.MamElements
import org.jivesoftware.smackx.message_fastening.element.FasteningElement
import org.jivesoftware.smackx.muclight.element.MUCLightElements.ConfigurationsChangeExtension
import org.jivesoftware.smackx.sid.element.StanzaIdElement

class XMPPParser @Inject constructor(
    private val roomDao: RoomDao,
    private val messageDao: MessageDao,
    private val userDao: UserDao,
    private val preferencesDao: PreferencesDao,
    private val realmManager: RealmManager,
    private val chatsRepository: ChatsRepositoryImpl,
) {

    /**
     * Gives the local instance whose copyFromRealm turns stored objects into unmanaged copies, so
     * parseMessage and getUser can change them freely.
     */
    private fun getRealm(): Realm {
        return realmManager.getLocalInstance()
    }

    /**
     * Shared by manageMamMessage, which appends to it, and manageMAMFinIQ, which empties it.
     * Entries live only in memory until that flush.
     */
    private val pendingMamMessages = ArrayList<RoomMessage>()

    fun manageSmartMarkersIQ(iq: SmartMarkersIQ) {
        roomDao.updateMembersChatMarkers(iq.roomId, iq.markers)
    }

    /**
     * The buffer is copied before it is cleared, so the saved and returned list is not touched by
     * later results. For example, three archive results followed by a fin IQ give one
     * createOrUpdate of three messages and leave the buffer empty.
     */
    fun manageMAMFinIQ(): List<RoomMessage> {
        val list = ArrayList(pendingMamMessages)
        pendingMamMessages.clear()
        messageDao.createOrUpdate(list)
        return list
    }

    fun manageChatMarkerMessage(message: Message) {
        // Takes the user part of the last resource, so "room@host/user@host" gives "user".
        val senderUUID = message.from.toString().split("/").last().substringBefore("@")
        val messageId: String
        val state: ChatMarkersState
        // A displayed marker wins when both markers are present. Stanzas with neither marker are
        // ignored.
        when {
            message.hasExtension(ChatMarkersElements.DisplayedExtension.QNAME) -> {
                val chatMarkerExtension = message.getExtension(
                    ChatMarkersElements.DisplayedExtension::class.java
                )
                state = ChatMarkersState.displayed
                messageId = chatMarkerExtension.id
            }
            message.hasExtension(ChatMarkersElements.ReceivedExtension.QNAME) -> {
                val chatMarkerExtension = message.getExtension(
                    ChatMarkersElements.ReceivedExtension::class.java
                )
                state = ChatMarkersState.received
                messageId = chatMarkerExtension.id
            }
            else -> return
        }
        // Markers for messages not stored locally, or stored without a date, are dropped.
        val involvedMessage = messageDao.get(messageId) ?: return
        val chatMarker = SmartMarker(
            messageId,
            senderUUID,
            state,
            involvedMessage.date ?: return
        )
        roomDao.updateMembersChatMarkers(involvedMessage.roomId, arrayOf(chatMarker))
    }

    suspend fun manageInboxMessage(message: Message): RoomMessage? {
        val inboxMessage = InboxResultExtension.from(message)
        val forwarded = inboxMessage.forwarded.forwardedStanza
        // The inbox copy must carry a delay stamp; it becomes the message date instead of the
        // receive time.
        val originalDate = inboxMessage.forwarded.delayInformation!!.stamp!!

        val parsedMessage = parseMessage(forwarded, originalDate, null) ?: return null

        messageDao.createOrUpdate(parsedMessage)

        // The unread count is taken as the server reports it, not computed locally.
        roomDao.updateUnreadCount(
            parsedMessage.roomId,
            inboxMessage.unreadCount,
        )

        return parsedMessage
    }

    suspend fun manageMamMessage(message: Message): RoomMessage? {
        val mamMessage = MamElements.MamResultExtension.from(message)
        val forwarded = mamMessage.forwarded.forwardedStanza
        // The archive result id is passed on and becomes the stored message id.
        val originalDate = mamMessage.forwarded.delayInformation.stamp!!
        val mamId = mamMessage.id

        val parsedMessage = parseMessage(forwarded, originalDate, mamId) ?: return null
        // Only buffered here; nothing is written until manageMAMFinIQ.
        pendingMamMessages.add(parsedMessage)

        return parsedMessage
    }

    suspend fun manageNewMessage(message: Message, syncDone: Boolean): RoomMessage? {
        realmManager.openLocalInstance()
        try {
            // Live messages are dated by local receive time. That same time becomes
            // lastSecureDate, but only once sync is done.
            val currentDate = Date()
            val parsedMessage = parseMessage(message, currentDate,null) ?: return null

            messageDao.createOrUpdate(parsedMessage)
            if (syncDone) preferencesDao.lastSecureDate = currentDate
            // If the room is unknown, the message stays saved and no count changes.
            val room = roomDao.get(parsedMessage.roomId) ?: return parsedMessage
            // Own messages reset the count to 0; anyone else's add one, so 4 becomes 5.
            val unreadCount = if (parsedMessage.isMine(preferencesDao.userUUID)) 0 else {
                room.unreadCount + 1
            }
            roomDao.updateUnreadCount(parsedMessage.roomId, unreadCount)

            return parsedMessage
        } finally {
            realmManager.closeLocalInstance()
        }
    }

    /**
     * Returns null for affiliation-change stanzas and for stanzas with no usable id.
     */
    private suspend fun parseMessage(message: Message, originalDate: Date, securityStanzaId: String?): RoomMessage? {
        if (message.hasExtension("x", "urn:xmpp:muclight:0#affiliations")) return null

        // Id choice: a configuration change uses the stanza's own id; otherwise the archive id if
        // given, else the server stanza-id element. With none of these, the message is skipped.
        val stanzaID = (
            if (message.hasConfigurationChangeExtension()) message.stanzaId
                else securityStanzaId ?: (message.getExtension(StanzaIdElement::class.java)?.id ?: return null)
            )

        val originId = message.stanzaId

        // Index 0 is the bare room address; index 1, when present, is the resource naming the
        // sender.
        val senderInformations = message.from.toString().split("/")
        val messageForwardExtension = MessageForwardExtension.from(message)
        val forwardCount = messageForwardExtension?.count
        val forwardDate = messageForwardExtension?.delayInformation?.stamp
        val forwardedMessage = messageForwardExtension?.forwardedStanza
        val forwardedUser = forwardedMessage?.from
        val forwardedMessageText = forwardedMessage?.getContent()

        // Messages sent by the current user take the room from the recipient
        val roomId = (
            if (senderInformations[0].startsWith(preferencesDao.userUUID)) {
                message.to.toString().split("/")[0]
            } else senderInformations[0]
            ).substringBefore("@")
        // Forwarded text takes the place of the message's own body; with neither, content is
        // empty.
        val content = forwardedMessageText ?: message.getContent() ?: ""
        val unescapedContent = content.unescapingUnicode()

        // The sent copy stored under its origin id gives way; a room event is stored under that id
        if (originId != stanzaID) messageDao.delete(id = originId)
        // Starting from a copy of any stored record keeps fields this pass does not set, such as a
        // type left unset below.
        val parsedMessage = (messageDao.get(stanzaID)?.let(getRealm()::copyFromRealm) ?: RoomMessage()).apply {
            id = stanzaID
            messageId = originId
            this.roomId = roomId
            this.isTemporary = false
            this.isTombstone = message.hasExtension(QName("urn:esl:message-retract-by-stanza-id:0", "retracted"))

            // Variable fields
            this.date = originalDate
            this.content = unescapedContent
            this.forwardingCount = forwardCount
            this.forwardedDate = forwardDate

            // Keeps the raw stanza XML alongside the parsed fields.
            stanzaXMLString = message.toXML().toString()
        }
        // Without a resource the sender stays unset.
        senderInformations.getOrNull(1)?.let { parsedMessage.from = getUser(it.substringBefore("@")) }
        forwardedUser?.let {
            val forwardUserInfos = it.toString().split("/")
            parsedMessage.forwardedUser = getUser(forwardUserInfos.last().substringBefore("@"))
        }

        if (message.hasRepliesExtension()) {
            parsedMessage.replyId = ((message.getExtensionElement(
                "reply",
                "urn:xmpp:reply:0"
            )!!.let { it as StandardExtensionElement }).attributes["id"].toString())
        }
        when {
            // Fastening is checked before configuration change. Messages with neither become TEXT.
            message.hasFasteningExtension() -> {
                val fasteningExtension = message.getExtension(FasteningElement::class.java)
                parsedMessage.originId = fasteningExtension.referencedStanzasOriginId.id
                parsedMessage.type = fasteningExtension.getType() ?: Type.TEXT
            }
            message.hasConfigurationChangeExtension() -> {
                val changesExtension = ConfigurationsChangeExtension.from(message)
                // A "value" entry replaces the body content.
                changesExtension.customConfigs["value"]?.let {
                    parsedMessage.content = it.unescapingUnicode()
                }
                changesExtension.customConfigs["operation"]?.let {
                    // An unknown operation falls back to TEXT. With no operation entry the type
                    // keeps its earlier value.
                    parsedMessage.type = Type.fromValue(it) ?: Type.TEXT

                }

                // Only attachments and member events read more data; member events resolve
                // "user-id" into involvedUser.
                when (parsedMessage.type) {
                    Type.ATTACHMENT -> {
                        parsedMessage.attachment = parseAttachment(message, roomId)

                    }
                    Type.MEMBER_ADDED,
                    Type.MEMBER_REMOVED
                    -> changesExtension.customConfigs["user-id"]?.let {
                        parsedMessage.involvedUser = getUser(it)
                    }
                    else -> { }
                }
            }
            else -> parsedMessage.type = Type.TEXT
        }

        return parsedMessage
    }

    /**
     * Uses a detached local copy when one exists. Otherwise it fetches from the repository, or on
     * any non-success result builds a placeholder holding only the id. Either way it stores the
     * user, so the next lookup is local.
     */
    private suspend fun getUser(userID: String): User? {
        val localUser = userDao.get(userID)?.let(getRealm()::copyFromRealm)
        return localUser ?: run {
            val newUser = (chatsRepository.fetchUser(userID) as? Result.Success)?.data
                ?:  User().apply { id = userID }
            userDao.createOrUpdate(newUser)
            // Returns from getUser directly, not just from the run block.
            return newUser
        }
    }

    /**
     * Needs "attachment-id" and "filename", or it returns null. mime-type defaults to empty and
     * size to 0. A size that is not a number throws from toLong.
     */
    private fun parseAttachment(message: Message, roomId: String): Attachment? {
        val customConfigs = (message.getExtension("urn:xmpp:muclight:0#configuration")
            as? ConfigurationsChangeExtension)?.customConfigs ?: return null
        val id = customConfigs["attachment-id"] ?: return null
        val name = customConfigs["filename"]?.unescapingUnicode() ?: return null
        val mimetype = customConfigs["mime-type"] ?: ""
        val size = customConfigs["size"]?.toLong() ?: 0L
        val area = customConfigs["area"]

        return Attachment().apply {
            this.id = id
            this.name = name
            this.roomId = roomId
            this.mimeType = mimetype
            this.size = size
            this.area = area
        }
    }

    fun manageIsWritingStatus(message: Message) {
        val status =
            message.getExtension("http://jabber.org/protocol/chatstates").elementName
        val senderInformations = message.from.toString().split("/")
        val roomJID = senderInformations[0].substringBefore("@")
        // Reads index 1 directly, so a sender address without a resource throws here.
        val senderUserId = senderInformations[1].substringBefore("@")
        // The current user's own typing state is not recorded.
        if (preferencesDao.userUUID != senderUserId) messageDao.updateIsWritingMessage(
            roomId = roomJID, userId = senderUserId, status = status
        )
    }

}
