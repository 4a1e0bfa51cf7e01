/*
 * Runs a chat room screen: a bottom-anchored message list, a toolbar with subtitle and avatar, and
 * meeting indicators, all driven by RoomViewModel through data binding and LiveData observers.
 * Scroll changes flow out of the list into the view model, which answers with UI models, scroll
 * requests and one-shot events that this fragment turns into navigation, video call launches or a
 * dialog. Results from the message-action, attachment-picker and upload-preview screens come back
 * through fragment result listeners. The list setup must run before the observers, since they use
 * the lateinit adapter and layout manager. The draft is saved on every pause.
 */
package com.jalretia.chats.screens.room

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.jalretia.chats.R
import com.jalretia.chats.common.EventObserver
import com.jalretia.chats.components.MessageCaption
import com.jalretia.chats.data.models.database.Room
import com.jalretia.chats.data.models.database.RoomMessage
import com.jalretia.chats.databinding.FragmentRoomBinding
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.extensions.betterSmoothScrollToPosition
import com.jalretia.chats.extensions.setupSnackbar
import com.jalretia.chats.screens.videocall.VideocallActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RoomFragment : Hilt_RoomFragment() {

  /**
   * Scoped to this fragment, so it outlives view recreation but not the fragment itself.
   */
  private val viewModel: RoomViewModel by viewModels()
  private lateinit var binding: FragmentRoomBinding
  private lateinit var adapter: RoomMessagesAdapter
  private lateinit var layoutManager: LinearLayoutManager
  /**
   * Set only when the view model had an unread count at list setup; the reference is kept so the
   * dismiss event can remove this exact decoration.
   */
  private var unreadDecoration: MessageUnreadHeaderItemDecoration? = null

  /** A row the view model scrolled to before the list took it in. */
  private var pendingScrollPosition = RecyclerView.NO_POSITION

  @Inject lateinit var preferencesDao: PreferencesDao

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The layout binds directly to the view model, the current user id and the presence setting
    // read from preferences.
    binding = FragmentRoomBinding.inflate(inflater, container, false).apply {
      viewmodel = viewModel
      currentUserId = preferencesDao.userUUID
      canSeeUsersPresence = preferencesDao.canSeeUsersPresence
    }

    // Ties the layout's LiveData bindings to the view's lifecycle, so they stop when the view is
    // destroyed even if the fragment lives on.
    binding.lifecycleOwner = this.viewLifecycleOwner
    setFragmentResultListener(
      "RoomFragment_MESSAGE_ACTION"
    ) { requestKey, bundle ->
      if (bundle.isEmpty) return@setFragmentResultListener
      val messageId = bundle.getString(
        "MESSAGE_ID"
      )
      val intAction = bundle.getInt("MESSAGE_ACTION")
      // The int is an ordinal into MessageAction; Bundle.getInt returns 0 for a missing key, which
      // selects the first declared action.
      val messageAction = RoomViewModel.MessageAction.values()[intAction]
      // A null or empty id drops the action even though the action was decoded.
      if (!messageId.isNullOrEmpty()) {
        viewModel.messageAction(messageId, messageAction)
      }
    }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val navController = findNavController()
    // With the graph's start destination as the only top-level destination, the toolbar shows an
    // up arrow everywhere else; the fallback returns false so navigating up never leaves the graph
    // by other means.
    val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
      .setOpenableLayout(null)
      .setFallbackOnNavigateUpListener { false }
      .build()
    binding.toolbar.setupWithNavController(navController, appBarConfiguration)
    binding.scrollDownFab.visibility = View.GONE

    // Must come before setupObservers, whose observers read the adapter and layout manager.
    setupRecyclerView()
    setupObservers()
    setupSnackbar()
  }

  override fun onPause() {
    super.onPause()
    viewModel.saveDraft()
  }

  private fun setupView(uiModel: RoomScreenUI) {
    binding.apply {
      toolbar.subtitle = uiModel.subtitle
      uiModel.roomAvatar?.let { roomAvatar ->
        toolbarAvatar.setup(roomAvatar)
      }
      meetingButtonContainer.visibility =
        if (uiModel.meetingButtonVisible) View.VISIBLE else View.GONE
      ongoingMeeting.visibility =
        if (uiModel.meetingOngoingBannerVisible) View.VISIBLE else View.GONE
      meetingOngoingDot.visibility =
        if (uiModel.meetingOngoingViewVisible) View.VISIBLE else View.GONE
      if (uiModel.meetingOngoingViewVisible) {
        meetingOngoingDot.startAnimation(
          AnimationUtils.loadAnimation(
            root.context,
            R.anim.meeting_ongoing
          )
        )
      } else {
        meetingOngoingDot.clearAnimation()
      }
    }
  }

  private fun setupRecyclerView() {
    binding.messagesRecyclerView.apply {
      val userId = preferencesDao.userUUID
      this@RoomFragment.adapter = RoomMessagesAdapter(viewModel, userId)
      // stackFromEnd keeps the newest messages at the bottom; change animations are turned off
      // below, so payload-only notifyItemChanged calls rebind rows without a cross-fade.
      this@RoomFragment.layoutManager =
        LinearLayoutManager(this@RoomFragment.context).apply { stackFromEnd = true }
      (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
      this.layoutManager = this@RoomFragment.layoutManager
      this.adapter = this@RoomFragment.adapter
      // The list works its new rows out off the main thread, so it takes a new message in after
      // the view model asked to scroll down to it: the scroll waits for the row.
      this@RoomFragment.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
          // For example, with 10 rows a request for position 10 is deferred; once a row is
          // inserted and itemCount becomes 11, 10 falls in range, the list scrolls and the pending
          // value is cleared.
          if (pendingScrollPosition in 0 until this@RoomFragment.adapter.itemCount) {
            betterSmoothScrollToPosition(pendingScrollPosition)
            pendingScrollPosition = RecyclerView.NO_POSITION
          }
        }
      })

      val masterTouchCallback: MessageSwipeController = MessageSwipeController(viewModel)
      // Swipe gestures on rows are handled by MessageSwipeController, which also receives the view
      // model.
      ItemTouchHelper(masterTouchCallback).attachToRecyclerView(this)

      this.addOnScrollListener(
        object : RecyclerView.OnScrollListener() {
          override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            onScrollChanged(recyclerView)
          }

          // A layout that changes the visible rows, as new rows do, is reported with dx = dy = 0.
          override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dx == 0 && dy == 0) onScrollChanged(recyclerView)
          }
        }
      )

      // Hour headers are drawn above rows for which the adapter reports a visible date.
      addItemDecoration(
        MessageHourHeaderItemDecoration(isHeader = { this@RoomFragment.adapter.isDateVisible(it) })
      )

      if (viewModel.initialUnreadCount != null) {
        unreadDecoration = MessageUnreadHeaderItemDecoration(viewModel)
        addItemDecoration(unreadDecoration!!)
      }

      // The avatar decoration is added only when the room is already loaded at setup and is not
      // one-to-one; if the room is still null here, the list never gets it for this view.
      if (viewModel.room.value != null) {
        if (viewModel.room.value!!.roomType != Room.Type.ONE_TO_ONE) {
          addItemDecoration(
            MessageAvatarItemDecorator(
              requireContext(),
              canContainAvatar = { this@RoomFragment.adapter.canContainAvatar(it) },
              hasAvatar = { this@RoomFragment.adapter.avatarVisible(it) }
            )
          )
        }
      }
    }
  }

  private fun onScrollChanged(recyclerView: RecyclerView) {
    // The first row must be fully on screen while the last may be partly visible, so the range
    // reported can be narrower at the top than at the bottom.
    val firstVisibleItemPosition =
      layoutManager.findFirstCompletelyVisibleItemPosition()
    val lastVisibleItemPosition =
      layoutManager.findLastVisibleItemPosition()

    viewModel.manageMessagesOnScreen(
      firstVisibleItemPosition,
      lastVisibleItemPosition
    )

    // For example, a scroll range of 5000 px, offset 3800 and height 1000 leaves 200 px below the
    // visible area, which the view model uses to show or hide the scroll-down button.
    val offset = recyclerView.computeVerticalScrollOffset()
    val extent = recyclerView.computeVerticalScrollRange()
    val height = recyclerView.height
    // Distance left between the visible area and the bottom of the list
    val verticalScrollOffset = (extent - offset - height)

    viewModel.manageScrollButtonVisibility(verticalScrollOffset)
  }

  private fun setupObservers() {
    setFragmentResultListener(
      "ATTACHMENT_RESULT_KEY"
    ) { _, bundle ->
      val paths = bundle.getStringArray("paths")!!
      // The composer text travels to the upload preview, and a reply target is passed only when
      // the caption banner is in reply-compose mode; otherwise the message id is null.
      findNavController()
        .navigate(
          RoomFragmentDirections.actionRoomFragmentToUploadPreviewFragment(
            viewModel.roomId,
            paths,
            viewModel.composerText.value,
            if (viewModel.bannerAction.value ==
              MessageCaption.Action.REPLY_COMPOSE
            ) {
              viewModel
                .bannerMessage
                .value
                ?.messageId
            } else {
              null
            }
          )
        )
    }

    setFragmentResultListener("UPLOAD_PREVIEW_RESULT_KEY") { _, _ ->
      viewModel.apply {
        // After the upload preview reports back, the reply banner and composer are cleared so the
        // sent text is not left behind.
        closeCaptionBanner()
        composerText.value = ""
      }
    }

    viewModel.room.observe(
      viewLifecycleOwner,
      {
        // Any room change refreshes both the latest-message and writing-status state in the view
        // model.
        viewModel.manageLatestMessageChanged()
        viewModel.manageWritingStatusChanged()
      }
    )

    viewModel.uiModel.observe(
      viewLifecycleOwner,
      { uiModel ->
        uiModel?.let { setupView(uiModel) }
      }
    )

    viewModel.messages.observe(
      viewLifecycleOwner,
      {
        viewModel.setUnreadPosition()
      }
    )

    viewModel.members.observe(
      viewLifecycleOwner,
      {
        // A member change can affect every row, so the whole list is rebound.
        adapter.notifyDataSetChanged()
      }
    )

    viewModel.latestMessageId.observe(
      viewLifecycleOwner,
      { latestMessageId ->
        val latestMessage = viewModel.messages.value?.lastOrNull()

        // A null latest message makes this comparison false, so the refresh still runs; only the
        // current user's own latest message skips it.
        if (latestMessage?.isMine(currentUserId = preferencesDao.userUUID) == true) {
          return@observe
        }
        // Rebinds the second-to-last row with a payload; with 12 rows that is position 10.
        adapter.notifyItemChanged(adapter.itemCount - 2, "")
      }
    )

    viewModel.isWriting.observe(
      viewLifecycleOwner,
      { isWriting ->

        val latestMessage = viewModel.messages.value?.lastOrNull()

        if (latestMessage?.isMine(currentUserId = preferencesDao.userUUID) == true) {
          return@observe
        }
        // Same rule as for the latest message id: the second-to-last row is rebound unless the
        // newest message is the user's own.
        adapter.notifyItemChanged(adapter.itemCount - 2, "")
      }
    )

    viewModel.scrollToPositionEvent.observe(
      viewLifecycleOwner,
      EventObserver { pos ->
        if (pos < adapter.itemCount) binding.messagesRecyclerView.betterSmoothScrollToPosition(pos)
        else pendingScrollPosition = pos
      }
    )

    viewModel.openDetailsEvent.observe(
      viewLifecycleOwner,
      EventObserver { roomId ->
        openDetails(roomId)
      }
    )

    viewModel.openMeetingEvent.observe(
      viewLifecycleOwner,
      EventObserver { roomId ->
        VideocallActivity.start(openWaitingRoom = true, roomId = roomId, context = requireContext())
      }
    )

    viewModel.openOngoingMeetingEvent.observe(
      viewLifecycleOwner,
      EventObserver {
        VideocallActivity.start(openWaitingRoom = false, roomId = null, context = requireContext())
      }
    )

    viewModel.openMessageActionsEvent.observe(
      viewLifecycleOwner,
      EventObserver { message ->
        when {
          message.isWriting() -> {}

          message.isServiceMessage() -> {}

          message.isDeleted() -> {}

          message.isReaction() -> {}

          else -> openMessageActionsEvent(message)
        }
      }
    )

    viewModel.openAttachmentPickerEvent.observe(
      viewLifecycleOwner,
      EventObserver {
        openAttachmentPickerEvent()
      }
    )

    viewModel.dismissUnreadCountEvent.observe(
      viewLifecycleOwner,
      EventObserver {
        // Removing the decoration hides the unread header; the field still holds it, so a second
        // event removes it again harmlessly.
        unreadDecoration?.let {
          binding.messagesRecyclerView.removeItemDecoration(it)
        }
      }
    )

    viewModel.itemVisualizationChangedEvent.observe(
      viewLifecycleOwner,
      EventObserver { position ->
        adapter.notifyItemChanged(position, Unit)
      }
    )

    viewModel.showEmptyTextForEditDialog.observe(
      viewLifecycleOwner,
      EventObserver {
        // The event can arrive after detaching, when there is no context to build the dialog.
        val context = context ?: return@EventObserver
        MaterialAlertDialogBuilder(context)
          .setTitle(context.getString(R.string.delete_selected_message_title))
          .setMessage(context.getString(R.string.delete_selected_message_body))
          .setNeutralButton(context.getString(R.string.cancel_action_button)) {
            _,
            _ ->
            viewModel.performDialogAction(RoomViewModel.DialogAction.CANCEL_ON_EDIT)
          }.setNegativeButton(context.getString(R.string.delete_action_name)) {
            _,
            _ ->
            viewModel.performDialogAction(RoomViewModel.DialogAction.DELETE_ON_EDIT)
          }
          .show()
      }
    )
  }

  private fun openDetails(roomId: String) {
    findNavController().navigate(
      RoomFragmentDirections.actionRoomFragmentToRoomDetailsFragment(
        roomId
      )
    )
  }

  private fun openMessageActionsEvent(message: RoomMessage) {
    findNavController()
      .navigate(
        RoomFragmentDirections.actionRoomFragmentToMessageActionsBottomSheetFragment(
          messageId = message.id
        )
      )
  }

  private fun openAttachmentPickerEvent() {
    findNavController()
      .navigate(
        RoomFragmentDirections.actionRoomFragmentToAttachmentPickerBottomSheetFragment()
      )
  }

  private fun setupSnackbar() {
    // Called from onViewCreated, so the view exists; snackbar texts from the view model show for
    // the short duration.
    view?.setupSnackbar(viewLifecycleOwner, viewModel.snackbarText, Snackbar.LENGTH_SHORT)
  }
}
