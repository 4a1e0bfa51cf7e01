package com.jalretia.chats.data.local

import io.realm.Realm
import io.realm.RealmConfiguration
import javax.inject.Inject
import timber.log.Timber

/**
 * @property configuration utility, used to retrieve an instance of Realm.
 */
class RealmManager @Inject constructor(private val configuration: RealmConfiguration) {

  /**
   * @property localRealms ThreadLocal variable used to store the local Realm instances used
   * by every Thread.
   */
  private val localRealms = ThreadLocal<Realm>()

  /**
   * General utility, used to execute an action communicating with the Database (ie a Realm query)
   * outside a Transaction. The method opens and closes an instance for you.
   * @param action The action to perform outside transactions.
   */
  fun executeWithRealmInstance(action: () -> Unit) {
    // If action throws, closeLocalInstance is skipped and the instance stays open on this thread.
    openLocalInstance()
    action()
    closeLocalInstance()
  }

  /**
   * Operation used to remove all data from the database.
   */
  fun dropAll() {
    // Needs an instance already opened on this thread, or getLocalInstance throws.
    val realm = getLocalInstance()
    realm.executeTransaction {
      realm.removeAllChangeListeners()
      realm.deleteAll()
    }
  }

  /**
   * Method used to open a read-write instance on the calling Thread.
   * It is important to [closeLocalInstance] before changing Thread.
   */
  fun openLocalInstance() {
    val realm = Realm.getInstance(configuration)
    // Only the first instance is kept per thread; later getInstance calls add to Realm's reference
    // count but are not stored here.
    if (localRealms.get() == null) localRealms.set(
      realm
    )
    val localInstanceCount = Realm.getLocalInstanceCount(configuration)
    // More than 10 open references on one thread is only logged, never refused.
    if (localInstanceCount > 10) {
      Timber.e("Too much realm instances opened: $localInstanceCount")
    }
  }

  /**
   * Utility, used to retrieve the current instance of Realm for the current Thread.
   * If the Thread has previously opened an instance of Realm, that value is returned.
   * @return The opened instance [Realm], for the calling [Thread]
   * @throws IllegalStateException If no instance of [Realm] for the calling [Thread] has been found.
   */
  fun getLocalInstance(): Realm =
    localRealms.get() ?: throw IllegalStateException("No open Realms were found on this thread.")

  /**
   * Method used to close read-write instance of [Realm] previously opened on the calling Thread.
   */
  fun closeLocalInstance() {
    val localRealm = localRealms.get()
      ?: throw IllegalStateException("Cannot close a Realm that is not open.")
    // Each close releases one reference; the stored instance is kept until the thread's count
    // reaches zero, so opens and closes must pair.
    localRealm.close()
    val localInstanceCount = Realm.getLocalInstanceCount(configuration)
    if (localInstanceCount <= 0) {
      localRealms.set(null)
    }
  }
}
