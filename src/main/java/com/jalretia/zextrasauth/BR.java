/*
 * Integer ids for data-binding variable names, with _all as id 0.
 */
package com.jalretia.zextrasauth;

public class BR {
  public static final int _all = 0;

  public static final int canSeeUsersPresence = 1;

  public static final int currentUserId = 2;

  public static final int viewmodel = 3;
}
