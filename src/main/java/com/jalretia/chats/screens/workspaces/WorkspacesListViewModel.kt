/*
 * An empty ViewModel that the workspaces list fragment gets through viewModels().
 */
package com.jalretia.chats.screens.workspaces

import androidx.lifecycle.ViewModel

class WorkspacesListViewModel : ViewModel() {

}
