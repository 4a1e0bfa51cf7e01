/*
 * Lets a Dagger component inject fields into an already-created WorkspacesListFragment.
 */
package com.jalretia.chats.screens.workspaces;

public interface WorkspacesListFragment_GeneratedInjector {
  void injectWorkspacesListFragment(WorkspacesListFragment fragment);
}
