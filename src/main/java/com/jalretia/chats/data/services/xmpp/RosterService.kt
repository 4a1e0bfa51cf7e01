/*
 * Loads the roster from the XMPP connection on a background thread and stores the current presence
 * of each roster entry on the matching local users.
 */
package com.jalretia.chats.data.services.xmpp

import com.jalretia.chats.common.safeBackgroundThread
import com.jalretia.chats.data.local.RealmManager
import com.jalretia.chats.data.local.UserDao
import javax.inject.Inject
import org.jivesoftware.smack.roster.Roster

/**
 * Reads the presences of the users in the roster and stores them on the users.
 */
class RosterService @Inject constructor(
  private val xmppConnectionProvider: XMPPConnectionProvider,
  private val userDao: UserDao,
  private val realmManager: RealmManager
) {

  fun fetchPresences() {
    safeBackgroundThread {
      val roster = Roster.getInstanceFor(xmppConnectionProvider.connection)
      // Blocks until the roster has loaded, so the entries and presences read below come from the
      // server's list and not from an empty roster.
      roster.reloadAndWait()
      val presences = roster.entries.map { roster.getPresence(it.jid) }
      realmManager.executeWithRealmInstance {
        userDao.updatePresences(ArrayList(presences))
      }
    }
  }
}
