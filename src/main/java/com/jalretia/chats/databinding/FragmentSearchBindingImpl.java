/*
 * Connects the search screen's layout to a SearchViewModel. The constructor puts the layout's
 * views into fields. Seven LiveData values from the view model then drive the visibility of
 * several views and fill two room lists. Each change only sets a bit in mDirtyFlags and asks for a
 * rebind: onFieldChange sets bits 0x1 to 0x40, one per LiveData, setViewmodel sets 0x80, and
 * invalidateAll sets 0x100. executeBindings takes and clears those bits under the object lock. It
 * then re-reads only the values whose bits are set and applies them to the views. A click on the
 * done button comes back through _internalCallbackOnClick, which calls performFabAction on the
 * current view model.
 */
package com.jalretia.chats.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalretia.chats.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding implements com.jalretia.chats.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.search_view, 10);
        sViewsWithIds.put(R.id.placeholder_img, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one entry for each slot from 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed fields, matching localFieldId 0 to 6 in onFieldChange and in
        // the updateLiveDataRegistration calls. The view arguments follow the base constructor's
        // parameter order, not slot order.
        super(bindingComponent, root, 7
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.SearchView) bindings[10]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[9]
            );
        // Clears the tag each bound view carried so that mapBindings could locate it; the views
        // are held in fields from here on.
        this.endlessProgress.setTag(null);
        this.fabDone.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.remoteUserSection.setTag(null);
        this.roomSection.setTag(null);
        this.searchRoomsList.setTag(null);
        this.searchUsersList.setTag(null);
        // Stores this binding on the root view so a later lookup of the root returns this same
        // object.
        setRootTag(root);
        // listeners
        mCallback20 = new com.jalretia.chats.generated.callback.OnClickListener(this, 1);
        // Runs last so the first executeBindings sees every view and the listener as dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 belongs to every mask that executeBindings tests, so this one bit forces
                // every read and every view update. Plain assignment is enough because nothing
                // narrower could be left to keep.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a LiveData, a new view model or a full invalidation, counts as a
            // pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable this layout has. setViewmodel uses the same id in
        // notifyPropertyChanged; any other id returns false and nothing is stored.
        if (3 == variableId) {
            setViewmodel((com.jalretia.chats.screens.searchlist.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.jalretia.chats.screens.searchlist.SearchViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x80 is part of all seven per-value masks (0x181 to 0x1c0) but not of the bare 0x100
            // test. A new model therefore re-reads and re-registers every LiveData but does not
            // attach the click listener again.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration in executeBindings, so ids
        // 0 to 6 map to bits 0x1 to 0x40. An unknown id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelOtherUser((androidx.lifecycle.LiveData<java.util.List<com.jalretia.chats.data.models.database.SearchRoom>>) object, fieldId);
            case 1 :
                return onChangeViewmodelLocalRooms((androidx.lifecycle.LiveData<java.util.List<com.jalretia.chats.data.models.database.SearchRoom>>) object, fieldId);
            case 2 :
                return onChangeViewmodelShowPlaceholder((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelShowRoomsSection((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelShowOtherUserSection((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelShowFab((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewmodelDataLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the LiveData's value, sets the bit and returns true. Any other
     * fieldId returns false, so nothing is redrawn; the six handlers below follow the same rule
     * with their own bits.
     */
    private boolean onChangeViewmodelOtherUser(androidx.lifecycle.LiveData<java.util.List<com.jalretia.chats.data.models.database.SearchRoom>> ViewmodelOtherUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLocalRooms(androidx.lifecycle.LiveData<java.util.List<com.jalretia.chats.data.models.database.SearchRoom>> ViewmodelLocalRooms, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowPlaceholder(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowPlaceholder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowRoomsSection(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowRoomsSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowOtherUserSection(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowOtherUserSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowFab(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowFab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDataLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelDataLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next rebind instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidXDatabindingViewDataBindingSafeUnboxViewmodelShowPlaceholder = false;
        androidx.lifecycle.LiveData<java.util.List<com.jalretia.chats.data.models.database.SearchRoom>> ViewmodelLocalRooms = null;
        // One local copy is read, so every value in this pass comes from the same model even if
        // setViewmodel runs meanwhile.
        com.jalretia.chats.screens.searchlist.SearchViewModel Viewmodel = mViewmodel;
        java.util.List<com.jalretia.chats.data.models.database.SearchRoom> ViewmodelLocalRoomsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowPlaceholder = null;
        java.lang.Boolean ViewmodelShowPlaceholderGetValue = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewmodelShowRoomsSection = false;
        androidx.lifecycle.LiveData<java.util.List<com.jalretia.chats.data.models.database.SearchRoom>> ViewmodelOtherUser = null;
        java.util.List<com.jalretia.chats.data.models.database.SearchRoom> ViewmodelOtherUserGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowRoomsSection = null;
        java.lang.Boolean ViewmodelShowRoomsSectionGetValue = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewmodelShowOtherUserSection = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowOtherUserSection = null;
        java.lang.Boolean ViewmodelShowOtherUserSectionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowFab = null;
        java.lang.Boolean ViewmodelShowFabGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelDataLoading = null;
        java.lang.Boolean ViewmodelDataLoadingGetValue = null;
        int viewmodelShowPlaceholderViewGONEViewVISIBLE = 0;
        int viewmodelShowPlaceholderViewVISIBLEViewGONE = 0;
        int viewmodelShowRoomsSectionViewVISIBLEViewGONE = 0;
        int viewmodelShowOtherUserSectionViewVISIBLEViewGONE = 0;

        // 0x1ff covers bits 0x1 to 0x100; when none is set, the whole read phase is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Runs for a change to otherUser (0x1), a new model (0x80) or full invalidation
            // (0x100). Each block below uses its own bit with the same 0x180.
            if ((dirtyFlags & 0x181L) != 0) {
                if (Viewmodel != null) {
                    // read Viewmodel.otherUser
                    ViewmodelOtherUser = Viewmodel.getOtherUser();
                }
                // Points observation slot 0 at the current LiveData. With no model the argument is
                // null and the slot is left unobserved, so a dropped model stops sending changes.
                updateLiveDataRegistration(0, ViewmodelOtherUser);


                // With no model or no LiveData, the value stays null and setSearchRooms receives
                // null for this list.
                if (ViewmodelOtherUser != null) {
                    // read Viewmodel.otherUser.getValue()
                    ViewmodelOtherUserGetValue = ViewmodelOtherUser.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (Viewmodel != null) {
                    // read Viewmodel.localRooms
                    ViewmodelLocalRooms = Viewmodel.getLocalRooms();
                }
                updateLiveDataRegistration(1, ViewmodelLocalRooms);


                if (ViewmodelLocalRooms != null) {
                    // read Viewmodel.localRooms.getValue()
                    ViewmodelLocalRoomsGetValue = ViewmodelLocalRooms.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (Viewmodel != null) {
                    // read Viewmodel.showPlaceholder
                    ViewmodelShowPlaceholder = Viewmodel.getShowPlaceholder();
                }
                updateLiveDataRegistration(2, ViewmodelShowPlaceholder);


                if (ViewmodelShowPlaceholder != null) {
                    // read Viewmodel.showPlaceholder.getValue()
                    ViewmodelShowPlaceholderGetValue = ViewmodelShowPlaceholder.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Viewmodel.showPlaceholder.getValue())
                androidXDatabindingViewDataBindingSafeUnboxViewmodelShowPlaceholder = androidx.databinding.ViewDataBinding.safeUnbox(ViewmodelShowPlaceholderGetValue);
                if((dirtyFlags & 0x184L) != 0) {
                    if(androidXDatabindingViewDataBindingSafeUnboxViewmodelShowPlaceholder) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(Viewmodel.showPlaceholder.getValue()) ? View.GONE : View.VISIBLE
                    viewmodelShowPlaceholderViewGONEViewVISIBLE = ((androidXDatabindingViewDataBindingSafeUnboxViewmodelShowPlaceholder) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(Viewmodel.showPlaceholder.getValue()) ? View.VISIBLE : View.GONE
                    viewmodelShowPlaceholderViewVISIBLEViewGONE = ((androidXDatabindingViewDataBindingSafeUnboxViewmodelShowPlaceholder) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (Viewmodel != null) {
                    // read Viewmodel.showRoomsSection
                    ViewmodelShowRoomsSection = Viewmodel.getShowRoomsSection();
                }
                updateLiveDataRegistration(3, ViewmodelShowRoomsSection);


                if (ViewmodelShowRoomsSection != null) {
                    // read Viewmodel.showRoomsSection.getValue()
                    ViewmodelShowRoomsSectionGetValue = ViewmodelShowRoomsSection.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Viewmodel.showRoomsSection.getValue())
                androidXDatabindingViewDataBindingSafeUnboxViewmodelShowRoomsSection = androidx.databinding.ViewDataBinding.safeUnbox(ViewmodelShowRoomsSectionGetValue);
                if((dirtyFlags & 0x188L) != 0) {
                    if(androidXDatabindingViewDataBindingSafeUnboxViewmodelShowRoomsSection) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(Viewmodel.showRoomsSection.getValue()) ? View.VISIBLE : View.GONE
                    viewmodelShowRoomsSectionViewVISIBLEViewGONE = ((androidXDatabindingViewDataBindingSafeUnboxViewmodelShowRoomsSection) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (Viewmodel != null) {
                    // read Viewmodel.showOtherUserSection
                    ViewmodelShowOtherUserSection = Viewmodel.getShowOtherUserSection();
                }
                updateLiveDataRegistration(4, ViewmodelShowOtherUserSection);


                if (ViewmodelShowOtherUserSection != null) {
                    // read Viewmodel.showOtherUserSection.getValue()
                    ViewmodelShowOtherUserSectionGetValue = ViewmodelShowOtherUserSection.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Viewmodel.showOtherUserSection.getValue())
                androidXDatabindingViewDataBindingSafeUnboxViewmodelShowOtherUserSection = androidx.databinding.ViewDataBinding.safeUnbox(ViewmodelShowOtherUserSectionGetValue);
                if((dirtyFlags & 0x190L) != 0) {
                    if(androidXDatabindingViewDataBindingSafeUnboxViewmodelShowOtherUserSection) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(Viewmodel.showOtherUserSection.getValue()) ? View.VISIBLE : View.GONE
                    viewmodelShowOtherUserSectionViewVISIBLEViewGONE = ((androidXDatabindingViewDataBindingSafeUnboxViewmodelShowOtherUserSection) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (Viewmodel != null) {
                    // read Viewmodel.showFab
                    ViewmodelShowFab = Viewmodel.getShowFab();
                }
                updateLiveDataRegistration(5, ViewmodelShowFab);


                if (ViewmodelShowFab != null) {
                    // read Viewmodel.showFab.getValue()
                    ViewmodelShowFabGetValue = ViewmodelShowFab.getValue();
                }
            }
            // Unlike the section flags, dataLoading and showFab are passed to setVisibility as
            // Boolean objects, null included, so that adapter decides what a missing value means.
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (Viewmodel != null) {
                    // read Viewmodel.dataLoading
                    ViewmodelDataLoading = Viewmodel.getDataLoading();
                }
                updateLiveDataRegistration(6, ViewmodelDataLoading);


                if (ViewmodelDataLoading != null) {
                    // read Viewmodel.dataLoading.getValue()
                    ViewmodelDataLoadingGetValue = ViewmodelDataLoading.getValue();
                }
            }
        }

        // Apply phase: each view is touched only when a bit in its own mask is set, using the
        // values read above.
        if ((dirtyFlags & 0x1c0L) != 0) {
            com.jalretia.chats.screens.searchlist.SearchListBindingsKt.setVisibility(this.endlessProgress, ViewmodelDataLoadingGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            com.jalretia.chats.screens.searchlist.SearchListBindingsKt.setVisibility(this.fabDone, ViewmodelShowFabGetValue);
        }
        // Only full invalidation attaches the listener, because mCallback20 never changes after
        // construction.
        if ((dirtyFlags & 0x100L) != 0) {
            this.fabDone.setOnClickListener(mCallback20);
        }
        // Both containers come from the same flag with opposite visibility, so exactly one of them
        // is shown.
        if ((dirtyFlags & 0x184L) != 0) {
            this.mboundView2.setVisibility(viewmodelShowPlaceholderViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewmodelShowPlaceholderViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.remoteUserSection.setVisibility(viewmodelShowOtherUserSectionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.roomSection.setVisibility(viewmodelShowRoomsSectionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Both lists use the same setSearchRooms adapter: local rooms go to the rooms list and
            // otherUser results go to the users list.
            com.jalretia.chats.screens.searchlist.SearchListBindingsKt.setSearchRooms(this.searchRoomsList, ViewmodelLocalRoomsGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            com.jalretia.chats.screens.searchlist.SearchListBindingsKt.setSearchRooms(this.searchUsersList, ViewmodelOtherUserGetValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Viewmodel
        com.jalretia.chats.screens.searchlist.SearchViewModel Viewmodel = mViewmodel;
        // Viewmodel != null
        boolean ViewmodelJavaLangObjectNull = false;



        // A click that arrives before any view model is set does nothing.
        ViewmodelJavaLangObjectNull = (Viewmodel) != (null);
        if (ViewmodelJavaLangObjectNull) {




            Viewmodel.performFabAction();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
