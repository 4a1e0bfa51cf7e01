/*
 * Holds constant integer ids, one per bindable name, with zero for _all.
 */
package com.jalretia.chats;

public class BR {
  public static final int _all = 0;

  public static final int canSeeUsersPresence = 1;

  public static final int currentUserId = 2;

  public static final int viewmodel = 3;
}
