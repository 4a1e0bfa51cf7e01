/*
 * Concrete binding for the meeting settings layout. It finds its views through mapBindings and
 * hands them to the abstract parent, but binds no data to them. The static id table puts the eight
 * views that have ids into slots 1 to 8 of the bindings array, and slot 0 is the root
 * ConstraintLayout. mDirtyFlags uses a single bit, and executeBindings only clears it, so a rebind
 * pass leaves every view as the layout set it.
 */
package com.jalretia.chats.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalretia.chats.R;

public class FragmentSettingsMeetingBindingImpl extends FragmentSettingsMeetingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view resource ids to slots in the bindings array. For example, R.id.camera_switch lands
   * in slot 4, which the private constructor casts to SwitchMaterial for cameraSwitch.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.endless_progress, 1);
    sViewsWithIds.put(R.id.meet_pref_info, 2);
    sViewsWithIds.put(R.id.settings_camera_container, 3);
    sViewsWithIds.put(R.id.camera_switch, 4);
    sViewsWithIds.put(R.id.camera_orientation_dropdown, 5);
    sViewsWithIds.put(R.id.settings_microphone_container, 6);
    sViewsWithIds.put(R.id.microphone_switch, 7);
    sViewsWithIds.put(R.id.meeting_setup_info, 8);
  }

  public FragmentSettingsMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the array size: the root at index 0 plus the eight ids above. sIncludes is null, so no
    // included layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentSettingsMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no LiveData or observable field is ever registered for this
    // binding.
    super(bindingComponent, root, 0
        , (android.widget.AutoCompleteTextView) bindings[5]
        , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
        , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[6]
        );
    // Clears the binding marker tag on the root view, after which setRootTag stores this binding
    // on the root so later lookups of the view find it.
    this.settingsMainContainer.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and schedules the first rebind pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag in the mapping below, and while it is set hasPendingBindings
        // reports true until executeBindings clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so no change can call for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to evaluate, so clearing the bits is all a rebind does.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
