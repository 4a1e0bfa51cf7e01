/*
 * Maps this module's Android data binding layout resources to their binding classes, so the data
 * binding library can build a binding object from an inflated root view or from an array of root
 * views. A layout resource id is first turned into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then checked against the tag string that layout
 * expects before the matching binding class is constructed. getLayoutId runs the reverse path,
 * from tag string to resource id, and convertBrIdToString turns a binding variable id into its
 * name. collectDependencies returns the mappers of two further modules, which the data binding
 * library consults alongside this one.
 */
package com.jalretia.chats;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalretia.chats.databinding.BottomSheetAttachmentPickerBindingImpl;
import com.jalretia.chats.databinding.BottomSheetImagePickerBindingImpl;
import com.jalretia.chats.databinding.BottomSheetMemberActionsBindingImpl;
import com.jalretia.chats.databinding.BottomSheetVirtualroomMemberActionsBindingImpl;
import com.jalretia.chats.databinding.ComponentMessageAttachmentBindingImpl;
import com.jalretia.chats.databinding.FragmentDeveloperHomeBindingImpl;
import com.jalretia.chats.databinding.FragmentHiddenInformationsBindingImpl;
import com.jalretia.chats.databinding.FragmentOtherAccountBindingImpl;
import com.jalretia.chats.databinding.FragmentRoomBindingImpl;
import com.jalretia.chats.databinding.FragmentRoomCreateEditBindingImpl;
import com.jalretia.chats.databinding.FragmentRoomDetailsBindingImpl;
import com.jalretia.chats.databinding.FragmentSearchBindingImpl;
import com.jalretia.chats.databinding.FragmentSettingsBindingImpl;
import com.jalretia.chats.databinding.FragmentSettingsConversationBindingImpl;
import com.jalretia.chats.databinding.FragmentSettingsMeetingBindingImpl;
import com.jalretia.chats.databinding.FragmentUploadPreviewBindingImpl;
import com.jalretia.chats.databinding.FragmentUserPageBindingImpl;
import com.jalretia.chats.databinding.FragmentUsersListBindingImpl;
import com.jalretia.chats.databinding.ItemGaluserListBindingImpl;
import com.jalretia.chats.databinding.ItemSearchroomListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every table it reads is static and filled once in a static initializer,
 * so one instance can serve any number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout constants run from 1 to 20 without gaps. 0 is kept free because
     * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any value not above
     * 0 as an unknown layout. A new layout needs a fresh number here, an entry in the static block
     * below, a case in each relevant switch and a tag entry in InnerLayoutIdLookup.
     */
    private static final int LAYOUT_BOTTOMSHEETATTACHMENTPICKER = 1;

    private static final int LAYOUT_BOTTOMSHEETIMAGEPICKER = 2;

    private static final int LAYOUT_BOTTOMSHEETMEMBERACTIONS = 3;

    private static final int LAYOUT_BOTTOMSHEETVIRTUALROOMMEMBERACTIONS = 4;

    /**
     * This is the only layout whose binding class is also built by the View[] overload of
     * getDataBinder.
     */
    private static final int LAYOUT_COMPONENTMESSAGEATTACHMENT = 5;

    private static final int LAYOUT_FRAGMENTDEVELOPERHOME = 6;

    private static final int LAYOUT_FRAGMENTHIDDENINFORMATIONS = 7;

    private static final int LAYOUT_FRAGMENTOTHERACCOUNT = 8;

    private static final int LAYOUT_FRAGMENTROOM = 9;

    private static final int LAYOUT_FRAGMENTROOMCREATEEDIT = 10;

    private static final int LAYOUT_FRAGMENTROOMDETAILS = 11;

    private static final int LAYOUT_FRAGMENTSEARCH = 12;

    private static final int LAYOUT_FRAGMENTSETTINGS = 13;

    private static final int LAYOUT_FRAGMENTSETTINGSCONVERSATION = 14;

    private static final int LAYOUT_FRAGMENTSETTINGSMEETING = 15;

    private static final int LAYOUT_FRAGMENTUPLOADPREVIEW = 16;

    private static final int LAYOUT_FRAGMENTUSERPAGE = 17;

    private static final int LAYOUT_FRAGMENTUSERSLIST = 18;

    private static final int LAYOUT_ITEMGALUSERLIST = 19;

    private static final int LAYOUT_ITEMSEARCHROOMLIST = 20;

    /**
     * Keys are R.layout resource ids and values are the local constants above. The capacity of 20
     * matches the number of entries put in the static block, so the array does not need to grow.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

    static {
        // Each resource id must map to its own constant; a repeated key would overwrite the
        // earlier entry and leave that layout unreachable in getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalretia.chats.R.layout.bottom_sheet_attachment_picker, LAYOUT_BOTTOMSHEETATTACHMENTPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalretia.chats.R.layout.bottom_sheet_image_picker, LAYOUT_BOTTOMSHEETIMAGEPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalretia.chats.R.layout.bottom_sheet_member_actions, LAYOUT_BOTTOMSHEETMEMBERACTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalretia.chats.R.layout.bottom_sheet_virtualroom_member_actions, LAYOUT_BOTTOMSHEETVIRTUALROOMMEMBERACTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalretia.chats.R.layout.component_message_attachment, LAYOUT_COMPONENTMESSAGEATTACHMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalretia.chats.R.layout.fragment_developer_home, LAYOUT_FRAGMENTDEVELOPERHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalretia.chats.R.layout.fragment_hidden_informations, LAYOUT_FRAGMENTHIDDENINFORMATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalretia.chats.R.layout.fragment_other_account, LAYOUT_FRAGMENTOTHERACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalretia.chats.R.layout.fragment_room, LAYOUT_FRAGMENTROOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalretia.chats.R.layout.fragment_room_create_edit, LAYOUT_FRAGMENTROOMCREATEEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalretia.chats.R.layout.fragment_room_details, LAYOUT_FRAGMENTROOMDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalretia.chats.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalretia.chats.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalretia.chats.R.layout.fragment_settings_conversation, LAYOUT_FRAGMENTSETTINGSCONVERSATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalretia.chats.R.layout.fragment_settings_meeting, LAYOUT_FRAGMENTSETTINGSMEETING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalretia.chats.R.layout.fragment_upload_preview, LAYOUT_FRAGMENTUPLOADPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalretia.chats.R.layout.fragment_user_page, LAYOUT_FRAGMENTUSERPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalretia.chats.R.layout.fragment_users_list, LAYOUT_FRAGMENTUSERSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalretia.chats.R.layout.item_galuser_list, LAYOUT_ITEMGALUSERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalretia.chats.R.layout.item_searchroom_list, LAYOUT_ITEMSEARCHROOMLIST);
    }

    /**
     * Returns the binding for a single root view inflated from layoutId, or null when layoutId is
     * not one of this module's layouts. For example, the id of R.layout.fragment_room looks up to
     * 9. The tag must then equal layout/fragment_room_0, and a FragmentRoomBindingImpl is
     * returned.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Unknown resource ids come back as 0 and so fail the check below.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag records which layout the view was inflated from. A view with no tag cannot
            // be matched and fails with a RuntimeException rather than returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the one tag string for its layout. Any other tag throws
            // IllegalArgumentException naming the expected layout and the tag received.
            switch(localizedLayoutId) {
                case  LAYOUT_BOTTOMSHEETATTACHMENTPICKER: {
                    if ("layout/bottom_sheet_attachment_picker_0".equals(tag)) {
                        return new BottomSheetAttachmentPickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_attachment_picker is invalid. Received: " + tag);
                }
                case  LAYOUT_BOTTOMSHEETIMAGEPICKER: {
                    if ("layout/bottom_sheet_image_picker_0".equals(tag)) {
                        return new BottomSheetImagePickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_image_picker is invalid. Received: " + tag);
                }
                case  LAYOUT_BOTTOMSHEETMEMBERACTIONS: {
                    if ("layout/bottom_sheet_member_actions_0".equals(tag)) {
                        return new BottomSheetMemberActionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_member_actions is invalid. Received: " + tag);
                }
                case  LAYOUT_BOTTOMSHEETVIRTUALROOMMEMBERACTIONS: {
                    if ("layout/bottom_sheet_virtualroom_member_actions_0".equals(tag)) {
                        return new BottomSheetVirtualroomMemberActionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_virtualroom_member_actions is invalid. Received: " + tag);
                }
                case  LAYOUT_COMPONENTMESSAGEATTACHMENT: {
                    if ("layout/component_message_attachment_0".equals(tag)) {
                        // This binding's constructor takes a view array, so the single root view
                        // is wrapped in a one-element array.
                        return new ComponentMessageAttachmentBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for component_message_attachment is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDEVELOPERHOME: {
                    if ("layout/fragment_developer_home_0".equals(tag)) {
                        return new FragmentDeveloperHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_developer_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHIDDENINFORMATIONS: {
                    if ("layout/fragment_hidden_informations_0".equals(tag)) {
                        return new FragmentHiddenInformationsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hidden_informations is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTOTHERACCOUNT: {
                    if ("layout/fragment_other_account_0".equals(tag)) {
                        return new FragmentOtherAccountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_other_account is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTROOM: {
                    if ("layout/fragment_room_0".equals(tag)) {
                        return new FragmentRoomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_room is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTROOMCREATEEDIT: {
                    if ("layout/fragment_room_create_edit_0".equals(tag)) {
                        return new FragmentRoomCreateEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_room_create_edit is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTROOMDETAILS: {
                    if ("layout/fragment_room_details_0".equals(tag)) {
                        return new FragmentRoomDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_room_details is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSEARCH: {
                    if ("layout/fragment_search_0".equals(tag)) {
                        return new FragmentSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTINGS: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new FragmentSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTINGSCONVERSATION: {
                    if ("layout/fragment_settings_conversation_0".equals(tag)) {
                        return new FragmentSettingsConversationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings_conversation is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTINGSMEETING: {
                    if ("layout/fragment_settings_meeting_0".equals(tag)) {
                        return new FragmentSettingsMeetingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings_meeting is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUPLOADPREVIEW: {
                    if ("layout/fragment_upload_preview_0".equals(tag)) {
                        return new FragmentUploadPreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_upload_preview is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUSERPAGE: {
                    if ("layout/fragment_user_page_0".equals(tag)) {
                        return new FragmentUserPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_page is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUSERSLIST: {
                    if ("layout/fragment_users_list_0".equals(tag)) {
                        return new FragmentUsersListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_users_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMGALUSERLIST: {
                    if ("layout/item_galuser_list_0".equals(tag)) {
                        return new ItemGaluserListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_galuser_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSEARCHROOMLIST: {
                    if ("layout/item_searchroom_list_0".equals(tag)) {
                        return new ItemSearchroomListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_searchroom_list is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layouts not in the lookup. The switch has a case for every constant put
        // into the table, so a known layout either returns a binding or throws.
        return null;
    }

    /**
     * Array form of getDataBinder for layouts bound over several root views. Only
     * component_message_attachment is handled here; any other known layout id falls through the
     * switch and returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag decides the layout; later views in the array are not
            // checked.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_COMPONENTMESSAGEATTACHMENT: {
                    if ("layout/component_message_attachment_0".equals(tag)) {
                        // The whole array, not just the first view, goes to the constructor.
                        return new ComponentMessageAttachmentBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for component_message_attachment is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a tag string such as layout/fragment_search_0 to its R.layout id. A null
     * or unknown tag gives 0, the same no-match value that INTERNAL_LAYOUT_ID_LOOKUP uses.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Unboxing a null Integer would throw NullPointerException, which is why the null case is
        // handled on the next line.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name of a binding variable id from InnerBrLookup, or null for an id not in the
     * table, since SparseArray.get returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list on each call holding the mappers of the base adapters library and of the
     * zextrasauth module. The capacity of 2 fits the two entries added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.jalretia.zextrasauth.DataBinderMapperImpl());
        return result;
    }

    /**
     * Nested holder class, so its table is built only when the class is first used, which happens
     * on the first convertBrIdToString call. It maps ids 0 to 3 to binding variable names.
     */
    private static class InnerBrLookup {
        /**
         * The capacity of 4 matches the four ids put below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "canSeeUsersPresence");
            sKeys.put(2, "currentUserId");
            sKeys.put(3, "viewmodel");
        }
    }

    /**
     * Built on first use by getLayoutId, like InnerBrLookup. Each key must equal the tag checked
     * in the matching getDataBinder case; otherwise a tag could resolve here but be rejected
     * there, or the reverse.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

        static {
            sKeys.put("layout/bottom_sheet_attachment_picker_0", com.jalretia.chats.R.layout.bottom_sheet_attachment_picker);
            sKeys.put("layout/bottom_sheet_image_picker_0", com.jalretia.chats.R.layout.bottom_sheet_image_picker);
            sKeys.put("layout/bottom_sheet_member_actions_0", com.jalretia.chats.R.layout.bottom_sheet_member_actions);
            sKeys.put("layout/bottom_sheet_virtualroom_member_actions_0", com.jalretia.chats.R.layout.bottom_sheet_virtualroom_member_actions);
            sKeys.put("layout/component_message_attachment_0", com.jalretia.chats.R.layout.component_message_attachment);
            sKeys.put("layout/fragment_developer_home_0", com.jalretia.chats.R.layout.fragment_developer_home);
            sKeys.put("layout/fragment_hidden_informations_0", com.jalretia.chats.R.layout.fragment_hidden_informations);
            sKeys.put("layout/fragment_other_account_0", com.jalretia.chats.R.layout.fragment_other_account);
            sKeys.put("layout/fragment_room_0", com.jalretia.chats.R.layout.fragment_room);
            sKeys.put("layout/fragment_room_create_edit_0", com.jalretia.chats.R.layout.fragment_room_create_edit);
            sKeys.put("layout/fragment_room_details_0", com.jalretia.chats.R.layout.fragment_room_details);
            sKeys.put("layout/fragment_search_0", com.jalretia.chats.R.layout.fragment_search);
            sKeys.put("layout/fragment_settings_0", com.jalretia.chats.R.layout.fragment_settings);
            sKeys.put("layout/fragment_settings_conversation_0", com.jalretia.chats.R.layout.fragment_settings_conversation);
            sKeys.put("layout/fragment_settings_meeting_0", com.jalretia.chats.R.layout.fragment_settings_meeting);
            sKeys.put("layout/fragment_upload_preview_0", com.jalretia.chats.R.layout.fragment_upload_preview);
            sKeys.put("layout/fragment_user_page_0", com.jalretia.chats.R.layout.fragment_user_page);
            sKeys.put("layout/fragment_users_list_0", com.jalretia.chats.R.layout.fragment_users_list);
            sKeys.put("layout/item_galuser_list_0", com.jalretia.chats.R.layout.item_galuser_list);
            sKeys.put("layout/item_searchroom_list_0", com.jalretia.chats.R.layout.item_searchroom_list);
        }
    }
}
