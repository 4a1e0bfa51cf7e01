/*
 * Declares the typed binding for the activity_q_r_scanner layout, made of six non-null view
 * references plus a nullable QRScannerViewModel variable. Every inflate() and bind() overload
 * resolves to the library's inflateInternal or bind routine with that single layout resource, so
 * every entry point yields an instance of this type. Storing the view model is left to the
 * concrete subclass through the abstract setViewmodel, while getViewmodel just reads the protected
 * field.
 */
package com.jalretia.zextrasauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.jalretia.zextrasauth.R;
import com.jalretia.zextrasauth.screens.qrscanner.QRScannerViewModel;

public abstract class ActivityQRScannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityQrContainer;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View qrHoleView;

  @NonNull
  public final ImageView jalretiaAuthLogo;

  /**
   * Holds the current view model and stays null until setViewmodel is called, so readers must
   * handle null.
   */
  @Bindable
  protected QRScannerViewModel mViewmodel;

  /**
   * Stores the view references exactly as passed and looks up no view, so the caller must supply
   * them in parameter order.
   */
  protected ActivityQRScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityQrContainer, LinearLayout backButton,
      DecoratedBarcodeView barcodeScanner, TextView descriptionText, View qrHoleView,
      ImageView jalretiaAuthLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityQrContainer = activityQrContainer;
    this.backButton = backButton;
    this.barcodeScanner = barcodeScanner;
    this.descriptionText = descriptionText;
    this.qrHoleView = qrHoleView;
    this.jalretiaAuthLogo = jalretiaAuthLogo;
  }

  public abstract void setViewmodel(@Nullable QRScannerViewModel viewmodel);

  @Nullable
  public QRScannerViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityQRScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated layout is added to
    // root, and with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQRScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit component, which may be null per its annotation.
    return ViewDataBinding.<ActivityQRScannerBinding>inflateInternal(inflater, R.layout.activity_q_r_scanner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQRScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQRScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view is detached until
    // the caller adds it somewhere.
    return ViewDataBinding.<ActivityQRScannerBinding>inflateInternal(inflater, R.layout.activity_q_r_scanner, null, false, component);
  }

  public static ActivityQRScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQRScannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view, and the cast assumes that view came from
    // activity_q_r_scanner.
    return (ActivityQRScannerBinding)bind(component, view, R.layout.activity_q_r_scanner);
  }
}
