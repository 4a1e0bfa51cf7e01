/*
 * Holds typed references to a ViewPager2, its scrolling page indicator and an included overlay
 * layout inside a ConstraintLayout root. Both inflate methods end in bind. bind looks up each
 * required child by id in a fixed order and throws with the resource name of the first one it
 * cannot find.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalretia.chats.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class FragmentVideocallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final FragmentVideocallOverlayBinding overlayBinding;

  @NonNull
  public final ViewPager2 pager;

  private FragmentVideocallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollingPagerIndicator indicator,
      @NonNull FragmentVideocallOverlayBinding overlayBinding, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.overlayBinding = overlayBinding;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideocallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideocallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself, then adds
    // it to the parent by hand when asked. bind therefore always receives that root.
    View root = inflater.inflate(R.layout.fragment_videocall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideocallBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.overlay_binding;
      View overlayBinding = ViewBindings.findChildViewById(rootView, id);
      if (overlayBinding == null) {
        break missingId;
      }
      // The overlay is an included layout, so its children are looked up by its own binding class
      // rather than here.
      FragmentVideocallOverlayBinding bindingOverlayBinding = FragmentVideocallOverlayBinding.bind(overlayBinding);

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentVideocallBinding((ConstraintLayout) rootView, indicator,
          bindingOverlayBinding, pager);
    }
    // id still holds the last id tried. For example, a missing pager reports the resource name of
    // R.id.pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
