/*
 * Connects the room screen's views to a RoomViewModel in both directions. The constructor collects
 * the layout's views by index, creates one callback object per user event and requests a full
 * first bind. Setters and observed LiveData changes set bits in mDirtyFlags under the object lock
 * and request a rebind. executeBindings then takes and clears those bits, reads just the viewmodel
 * values whose masks match, and pushes them into the views. User events come back as numbered
 * callbacks that call viewmodel methods, and composer edits are written into
 * viewmodel.composerText by messageComposertextAttrChanged.
 */
package com.jalretia.chats.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalretia.chats.R;

/**
 * Implements the three callback Listener interfaces so each callback object created in the
 * constructor, tagged with a source id, can route its event back into the matching
 * _internalCallbackOn* method here.
 */
public class FragmentRoomBindingImpl extends FragmentRoomBinding implements com.jalretia.chats.generated.callback.InverseBindingListener.Listener, com.jalretia.chats.generated.callback.OnClickListener.Listener, com.jalretia.chats.generated.callback.CloseListener.Listener {

    /**
     * Null because the layout declares no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps views that have ids but no binding expressions to their slots in the bindings
        // array; slots 8 to 11 follow the bound views held in slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.meeting_button, 8);
        sViewsWithIds.put(R.id.meeting_ongoing_dot, 9);
        sViewsWithIds.put(R.id.ongoing_meeting, 10);
        sViewsWithIds.put(R.id.composer_container, 11);
    }
    /**
     * Root view of the layout, taken from bindings slot 0; it needs its own field because the
     * superclass only exposes the named child views.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Each mCallback field is built with a source id: 13→1 meeting click, 14→2 avatar click, 15→3
     * scroll-down click, 16→4 banner close, 17→5 composer text change, 18→6 attachment button,
     * 19→7 send button.
     */
    @Nullable
    private final androidx.databinding.InverseBindingListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final androidx.databinding.InverseBindingListener mCallback19;
    @Nullable
    private final com.jalretia.chats.components.MessageCaption.CloseListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final androidx.databinding.InverseBindingListener mCallback18;
    // Writes the composer text back into viewmodel.composerText
    private androidx.databinding.InverseBindingListener messageComposertextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the composer's current text through MessageComposer's static getter so the
            // edit can be stored in the viewmodel.
            java.lang.String callbackArg_0 = com.jalretia.chats.components.MessageComposer.getText(messageComposer);
            // localize variables for thread safety
            // viewmodel.composerText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelComposerText = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.composerText != null
            boolean viewmodelComposerTextJavaLangObjectNull = false;
            // viewmodel
            com.jalretia.chats.screens.room.RoomViewModel viewmodel = mViewmodel;
            // The edit is dropped without error when no viewmodel is set or its composerText
            // LiveData is null.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                viewmodelComposerText = viewmodel.getComposerText();
                viewmodelComposerTextJavaLangObjectNull = (viewmodelComposerText) != (null);
                if (viewmodelComposerTextJavaLangObjectNull) {
                    // Setting the value notifies this binding's observer in slot 0, which marks
                    // flag 0x1 through onChangeViewmodelComposerText and schedules a rebind that
                    // passes the value back to MessageComposer.setText.
                    viewmodelComposerText.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * narrows it to 0x800; the bit meanings are listed in the flag mapping at the end of the
     * class.
     */
    private long mDirtyFlags = -1L;

    public FragmentRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 12-slot array, using binding tags for
        // slots 0 to 7 and sViewsWithIds for slots 8 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed-field slots (localFieldId 0 to 7 in onFieldChange). The
        // casts depend on each view's slot in the layout matching the order the superclass
        // expects.
        super(bindingComponent, root, 8
            , (com.jalretia.chats.components.MessageCaption) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[9]
            , (com.jalretia.chats.components.MessageComposer) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.jalretia.chats.components.ongoingmeeting.OngoingMeetingComponent) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (com.jalretia.chats.components.chatsavatar.AvatarView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views now that each view is
        // held in a field.
        this.captionBanner.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.meetingButtonContainer.setTag(null);
        this.messageComposer.setTag(null);
        this.messagesRecyclerView.setTag(null);
        this.scrollDownFab.setTag(null);
        this.toolbar.setTag(null);
        this.toolbarAvatar.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback17 = new com.jalretia.chats.generated.callback.InverseBindingListener(this, 5);
        mCallback15 = new com.jalretia.chats.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.jalretia.chats.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.jalretia.chats.generated.callback.InverseBindingListener(this, 7);
        mCallback16 = new com.jalretia.chats.generated.callback.CloseListener(this, 4);
        mCallback14 = new com.jalretia.chats.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.jalretia.chats.generated.callback.InverseBindingListener(this, 6);
        // Schedules the first executeBindings with every section enabled; this must come after the
        // callbacks exist because the 0x800 pass installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags instead of OR-ing them: 0x800 alone satisfies every section
                // mask (0x800 & 0xc01 = 0x800), so a full rebind is requested regardless of
                // earlier bits.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left; clearing the flags happens
            // only in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps the variable ids 1 to 3 to their setters; an unknown id returns false and leaves
        // all state unchanged.
        boolean variableSet = true;
        if (1 == variableId) {
            setCanSeeUsersPresence((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setCurrentUserId((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.jalretia.chats.screens.room.RoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCanSeeUsersPresence(@Nullable java.lang.Boolean CanSeeUsersPresence) {
        // Stores the value without setting flag 0x100 or requesting a rebind, and no section mask
        // in executeBindings includes 0x100, so calling this alone changes no view.
        this.mCanSeeUsersPresence = CanSeeUsersPresence;
    }
    @Override
    public void setCurrentUserId(@Nullable java.lang.String CurrentUserId) {
        this.mCurrentUserId = CurrentUserId;
        synchronized(this) {
            // 0x200 appears only in the 0xe30 mask, so a new user id recomputes only the toolbar
            // title, which depends on getDisplayName(currentUserId).
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.jalretia.chats.screens.room.RoomViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x400 is part of every section mask (0xc01, 0xc02 … 0xe30), so replacing the
            // viewmodel re-reads all of its LiveData and moves every observer registration to the
            // new objects.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration, and
        // slot n sets bit 1<<n; returning true tells the superclass to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelComposerText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelBannerMessage((androidx.lifecycle.MutableLiveData<com.jalretia.chats.data.models.database.RoomMessage>) object, fieldId);
            case 2 :
                return onChangeViewmodelScrollDownButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelComposerType((androidx.lifecycle.MutableLiveData<com.jalretia.chats.components.MessageComposer.ComposerType>) object, fieldId);
            case 4 :
                return onChangeViewmodelRoom((androidx.lifecycle.LiveData<com.jalretia.chats.data.models.database.Room>) object, fieldId);
            case 5 :
                return onChangeViewmodelGal((com.jalretia.chats.data.models.results.GalUser) object, fieldId);
            case 6 :
                return onChangeViewmodelMessages((com.jalretia.chats.common.LiveRealmResults<com.jalretia.chats.data.models.database.RoomMessage>) object, fieldId);
            case 7 :
                return onChangeViewmodelBannerAction((androidx.lifecycle.MutableLiveData<com.jalretia.chats.components.MessageCaption.Action>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelComposerText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelComposerText, int fieldId) {
        // Only fieldId 0, the whole-value change, marks the field; other property ids are ignored
        // and do not trigger a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBannerMessage(androidx.lifecycle.MutableLiveData<com.jalretia.chats.data.models.database.RoomMessage> ViewmodelBannerMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelScrollDownButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelScrollDownButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelComposerType(androidx.lifecycle.MutableLiveData<com.jalretia.chats.components.MessageComposer.ComposerType> ViewmodelComposerType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRoom(androidx.lifecycle.LiveData<com.jalretia.chats.data.models.database.Room> ViewmodelRoom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelGal(com.jalretia.chats.data.models.results.GalUser ViewmodelGal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMessages(com.jalretia.chats.common.LiveRealmResults<com.jalretia.chats.data.models.database.RoomMessage> ViewmodelMessages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBannerAction(androidx.lifecycle.MutableLiveData<com.jalretia.chats.components.MessageCaption.Action> ViewmodelBannerAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags inside the lock, so a change that arrives while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String galDisplayName = null;
        int viewmodelRoomDisplayNameIsNull = 0;
        com.jalretia.chats.data.models.database.RoomMessage viewmodelBannerMessageGetValue = null;
        com.jalretia.chats.components.MessageComposer.ComposerType viewmodelComposerTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<com.jalretia.chats.data.models.database.RoomMessage> viewmodelBannerMessage = null;
        java.lang.Boolean viewmodelScrollDownButtonVisibleGetValue = null;
        com.jalretia.chats.data.models.database.Room viewmodelRoomGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelComposerText = null;
        com.jalretia.chats.common.LiveRealmResults<com.jalretia.chats.data.models.database.RoomMessage> viewmodelMessages = null;
        java.lang.String viewmodelRoomDisplayName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelScrollDownButtonVisible = null;
        java.lang.String viewmodelComposerTextGetValue = null;
        androidx.lifecycle.MutableLiveData<com.jalretia.chats.components.MessageComposer.ComposerType> viewmodelComposerType = null;
        com.jalretia.chats.data.models.results.GalUser viewmodelGal = null;
        androidx.lifecycle.MutableLiveData<com.jalretia.chats.components.MessageCaption.Action> viewmodelBannerAction = null;
        java.lang.String currentUserId = mCurrentUserId;
        java.util.List<com.jalretia.chats.data.models.database.RoomMessage> viewmodelMessagesGetValue = null;
        com.jalretia.chats.components.MessageCaption.Action viewmodelBannerActionGetValue = null;
        com.jalretia.chats.screens.room.RoomViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<com.jalretia.chats.data.models.database.Room> viewmodelRoom = null;

        // 0xeff covers bits 0 to 7 and 9 to 11, leaving out 0x100, which no section reads.
        if ((dirtyFlags & 0xeffL) != 0) {


            // Each section mask is its own field bit plus 0x400 (viewmodel replaced) plus 0x800
            // (full rebind); for example 0xc01 covers composerText.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.composerText
                        viewmodelComposerText = viewmodel.getComposerText();
                    }
                    // Moves slot 0's observer to the current composerText LiveData, so later value
                    // changes return through onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, viewmodelComposerText);


                    if (viewmodelComposerText != null) {
                        // read viewmodel.composerText.getValue()
                        viewmodelComposerTextGetValue = viewmodelComposerText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.bannerMessage
                        viewmodelBannerMessage = viewmodel.getBannerMessage();
                    }
                    updateLiveDataRegistration(1, viewmodelBannerMessage);


                    if (viewmodelBannerMessage != null) {
                        // read viewmodel.bannerMessage.getValue()
                        viewmodelBannerMessageGetValue = viewmodelBannerMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.scrollDownButtonVisible
                        viewmodelScrollDownButtonVisible = viewmodel.getScrollDownButtonVisible();
                    }
                    updateLiveDataRegistration(2, viewmodelScrollDownButtonVisible);


                    if (viewmodelScrollDownButtonVisible != null) {
                        // read viewmodel.scrollDownButtonVisible.getValue()
                        viewmodelScrollDownButtonVisibleGetValue = viewmodelScrollDownButtonVisible.getValue();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.composerType
                        viewmodelComposerType = viewmodel.getComposerType();
                    }
                    updateLiveDataRegistration(3, viewmodelComposerType);


                    if (viewmodelComposerType != null) {
                        // read viewmodel.composerType.getValue()
                        viewmodelComposerTypeGetValue = viewmodelComposerType.getValue();
                    }
            }
            // 0xe30 combines room (0x10), gal (0x20) and currentUserId (0x200), because the title
            // may fall back to the gal user's name.
            if ((dirtyFlags & 0xe30L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.room
                        viewmodelRoom = viewmodel.getRoom();
                    }
                    updateLiveDataRegistration(4, viewmodelRoom);


                    if (viewmodelRoom != null) {
                        // read viewmodel.room.getValue()
                        viewmodelRoomGetValue = viewmodelRoom.getValue();
                    }


                    // The display name is computed for the current user id, so a null room leaves
                    // the name null and leads to the fallback.
                    if (viewmodelRoomGetValue != null) {
                        // read viewmodel.room.getValue().getDisplayName(currentUserId)
                        viewmodelRoomDisplayName = viewmodelRoomGetValue.getDisplayName(currentUserId);
                    }


                    // read viewmodel.room.getValue().getDisplayName(currentUserId) == null
                    viewmodelRoomDisplayNameIsNull = ((viewmodelRoomDisplayName) == (null)) ? (1) : (0);
                // Records the branch as extra bits in the local copy only: a null name sets
                // 0x2000, which enables the gal-name read below; a non-null name sets 0x1000.
                if ((dirtyFlags & 0xe30L) != 0) {
                    if(viewmodelRoomDisplayNameIsNull != 0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.gal
                        viewmodelGal = viewmodel.getGal();
                    }
                    // gal is a plain observable object rather than LiveData, so it is registered
                    // with updateRegistration in slot 5.
                    updateRegistration(5, viewmodelGal);
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.messages
                        viewmodelMessages = viewmodel.getMessages();
                    }
                    updateLiveDataRegistration(6, viewmodelMessages);


                    // The cast lets the value be passed to setItems, which takes a List.
                    if (viewmodelMessages != null) {
                        // read viewmodel.messages.getValue()
                        viewmodelMessagesGetValue = (java.util.List<com.jalretia.chats.data.models.database.RoomMessage>) viewmodelMessages.getValue();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.bannerAction
                        viewmodelBannerAction = viewmodel.getBannerAction();
                    }
                    updateLiveDataRegistration(7, viewmodelBannerAction);


                    if (viewmodelBannerAction != null) {
                        // read viewmodel.bannerAction.getValue()
                        viewmodelBannerActionGetValue = viewmodelBannerAction.getValue();
                    }
            }
        }
        // the room has no display name: fall back to the GAL user's name
        if ((dirtyFlags & 0x2000L) != 0) {

                // Reads gal again because the 0xc20 section may have been skipped; for example, if
                // only room changed (0x10), viewmodelGal would still be null here.
                if (viewmodel != null) {
                    // read viewmodel.gal
                    viewmodelGal = viewmodel.getGal();
                }
            // Re-registers slot 5 so a later change to gal refreshes the fallback title.
            updateRegistration(5, viewmodelGal);


                if (viewmodelGal != null) {
                    // read viewmodel.gal.getDisplayName()
                    galDisplayName = viewmodelGal.getDisplayName();
                }
        }

        java.lang.String viewmodelRoomDisplayNameRoot0 = null;
        if ((dirtyFlags & 0xe30L) != 0) {
            // Picks the title: a room name "Team" gives "Team"; a null name gives the gal display
            // name, which is itself null when gal is null.
            viewmodelRoomDisplayNameRoot0 = (viewmodelRoomDisplayNameIsNull) != (0) ? (galDisplayName) : (viewmodelRoomDisplayName);
        }

        if ((dirtyFlags & 0xc02L) != 0) {

            this.captionBanner.setMessage(viewmodelBannerMessageGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            this.captionBanner.setAction(viewmodelBannerActionGetValue);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // Listeners are installed only on a full rebind (0x800); replacing the viewmodel does
            // not rewire them because each callback reads mViewmodel when the event happens.
            this.captionBanner.setOnCloseListener(mCallback16);
            this.meetingButtonContainer.setOnClickListener(mCallback13);
            // Two text listeners are installed: the first writes text back into
            // viewmodel.composerText, and mCallback17 (source id 5) calls sendWritingStatus.
            com.jalretia.chats.components.MessageComposer.setTextListeners(messageComposer, messageComposertextAttrChanged);
            com.jalretia.chats.components.MessageComposer.setTextListeners(this.messageComposer, mCallback17);
            com.jalretia.chats.components.MessageComposer.setAttachmentButtonClickedListener(this.messageComposer, mCallback18);
            com.jalretia.chats.components.MessageComposer.setSendButtonClickedListener(this.messageComposer, mCallback19);
            this.scrollDownFab.setOnClickListener(mCallback15);
            this.toolbarAvatar.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Pushes the LiveData value into the composer; the value is null when no viewmodel or
            // LiveData is present.
            com.jalretia.chats.components.MessageComposer.setText(this.messageComposer, viewmodelComposerTextGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            com.jalretia.chats.components.MessageComposer.setType(this.messageComposer, viewmodelComposerTypeGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            com.jalretia.chats.screens.room.RoomMessagesBindingKt.setItems(this.messagesRecyclerView, viewmodelMessagesGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // The Boolean can be null when the LiveData has no value yet; the binding adapter
            // receives it unchanged.
            com.jalretia.chats.screens.searchlist.SearchListBindingsKt.setVisibility(this.scrollDownFab, viewmodelScrollDownButtonVisibleGetValue);
        }
        if ((dirtyFlags & 0xe30L) != 0) {

            this.toolbar.setTitle(viewmodelRoomDisplayNameRoot0);
        }
        // 0xc10 leaves out currentUserId and gal, so the avatar is set from the room alone.
        if ((dirtyFlags & 0xc10L) != 0) {

            com.jalretia.chats.screens.common.bindings.AvatarViewBindingsKt.setupRoom(this.toolbarAvatar, viewmodelRoomGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // When room and gal change in the same pass, setupGal runs after setupRoom on the same
            // avatar view.
            com.jalretia.chats.screens.common.bindings.AvatarViewBindingsKt.setupGal(this.toolbarAvatar, viewmodelGal);
        }
    }
    @Override
    public final void _internalCallbackOnChange(int sourceId ) {
        // localize variables for thread safety
        // viewmodel
        com.jalretia.chats.screens.room.RoomViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        switch(sourceId) {
            case 5: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.sendWritingStatus();
                }
                break;
            }
            case 6: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.openAttachmentsPicker();
                }
                break;
            }
            case 7: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.sendButtonAction();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.jalretia.chats.screens.room.RoomViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        switch(sourceId) {
            case 3: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.scrollDown();
                }
                break;
            }
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.openMeeting();
                }
                break;
            }
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.openDetails();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClose(int sourceId ) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.jalretia.chats.screens.room.RoomViewModel viewmodel = mViewmodel;



        // viewmodel != null
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.closeCaptionBanner();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewmodel.composerText
        flag 1 (0x2L): viewmodel.bannerMessage
        flag 2 (0x4L): viewmodel.scrollDownButtonVisible
        flag 3 (0x8L): viewmodel.composerType
        flag 4 (0x10L): viewmodel.room
        flag 5 (0x20L): viewmodel.gal
        flag 6 (0x40L): viewmodel.messages
        flag 7 (0x80L): viewmodel.bannerAction
        flag 8 (0x100L): canSeeUsersPresence
        flag 9 (0x200L): currentUserId
        flag 10 (0x400L): viewmodel
        flag 11 (0x800L): invalidateAll
        flag 12 (0x1000L): viewmodel.room.getValue().getDisplayName(currentUserId) != null
        flag 13 (0x2000L): viewmodel.room.getValue().getDisplayName(currentUserId) == null
    flag mapping end*/
}
