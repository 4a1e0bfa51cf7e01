/*
 * Maps this module's six data-binding layouts to their binding classes. A layout resource id is
 * first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is
 * then checked against the expected "layout/<name>_0" string before the matching BindingImpl is
 * built. getLayoutId goes the other way, from tag to resource id, convertBrIdToString turns
 * variable ids back into names, and collectDependencies lists the library's base-adapters mapper.
 */
package com.jalretia.zextrasauth;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalretia.zextrasauth.databinding.ActivityQRScannerBindingImpl;
import com.jalretia.zextrasauth.databinding.ActivityTwoFactorsLoginBindingImpl;
import com.jalretia.zextrasauth.databinding.FragmentAccountBindingImpl;
import com.jalretia.zextrasauth.databinding.FragmentEmailBindingImpl;
import com.jalretia.zextrasauth.databinding.FragmentSigningInBindingImpl;
import com.jalretia.zextrasauth.databinding.FragmentStartupBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYQRSCANNER = 1;

  private static final int LAYOUT_ACTIVITYTWOFACTORSLOGIN = 2;

  private static final int LAYOUT_FRAGMENTACCOUNT = 3;

  private static final int LAYOUT_FRAGMENTEMAIL = 4;

  private static final int LAYOUT_FRAGMENTSIGNINGIN = 5;

  private static final int LAYOUT_FRAGMENTSTARTUP = 6;

  /**
   * Capacity 6 matches the six layouts registered in the static block, which fills the table once
   * when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_q_r_scanner, LAYOUT_ACTIVITYQRSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_two_factors_login, LAYOUT_ACTIVITYTWOFACTORSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email, LAYOUT_FRAGMENTEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signing_in, LAYOUT_FRAGMENTSIGNINGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_startup, LAYOUT_FRAGMENTSTARTUP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is absent, so get returns 0, the check fails and
    // the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, a root with no tag is an error, unlike an unknown layout, which
      // returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYQRSCANNER: {
          // Each layout accepts exactly one tag string; any other tag, even with the right layout
          // id, throws IllegalArgumentException naming the received tag.
          if ("layout/activity_q_r_scanner_0".equals(tag)) {
            return new ActivityQRScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_q_r_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTWOFACTORSLOGIN: {
          if ("layout/activity_two_factors_login_0".equals(tag)) {
            return new ActivityTwoFactorsLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_two_factors_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAIL: {
          if ("layout/fragment_email_0".equals(tag)) {
            return new FragmentEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNINGIN: {
          if ("layout/fragment_signing_in_0".equals(tag)) {
            return new FragmentSigningInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signing_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARTUP: {
          if ("layout/fragment_startup_0".equals(tag)) {
            return new FragmentStartupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_startup is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP; every known id above either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so it cannot throw an index
    // error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a known id with a tagged first view still falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id not registered in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so the id-to-name table is built only when convertBrIdToString first uses it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewmodel");
    }
  }

  /**
   * Tag-to-resource-id table, built on first use; its keys are the same tag strings checked in
   * getDataBinder, so the two must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_q_r_scanner_0", com.jalretia.zextrasauth.R.layout.activity_q_r_scanner);
      sKeys.put("layout/activity_two_factors_login_0", com.jalretia.zextrasauth.R.layout.activity_two_factors_login);
      sKeys.put("layout/fragment_account_0", com.jalretia.zextrasauth.R.layout.fragment_account);
      sKeys.put("layout/fragment_email_0", com.jalretia.zextrasauth.R.layout.fragment_email);
      sKeys.put("layout/fragment_signing_in_0", com.jalretia.zextrasauth.R.layout.fragment_signing_in);
      sKeys.put("layout/fragment_startup_0", com.jalretia.zextrasauth.R.layout.fragment_startup);
    }
  }
}
