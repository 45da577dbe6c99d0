/*
 * Wraps the inflated child OS-selection layout in an object whose final fields hold its views,
 * each cast to the widget type the code expects. `inflate` builds the view tree from
 * `R.layout.fragment_child_os_selection`, optionally adds it to a parent, and hands the root to
 * `bind`. `bind` finds every required child by id, wraps the toolbar child in its own binding, and
 * passes all of them to the private constructor. If any lookup fails, `bind` throws, so a returned
 * instance never holds a null field.
 */
package com.zenrivio.parental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.parental.R;

public final class FragmentChildOsSelectionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through `getRoot`; it is the same view object that was passed to
   * `bind`.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView android;

  @NonNull
  public final ImageView androidBtn;

  @NonNull
  public final TextView appLink;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnStep1;

  @NonNull
  public final MaterialButton btnStep2;

  @NonNull
  public final MaterialButton btnStep3;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final TextView descriptionDetailText;

  @NonNull
  public final TextView instructionsText;

  @NonNull
  public final ImageView iosBtn;

  @NonNull
  public final TextView iosText;

  @NonNull
  public final ImageView moreInfo;

  @NonNull
  public final TextView orText;

  @NonNull
  public final ImageView qrCodeAndroid;

  @NonNull
  public final ImageView qrCodeApple;

  @NonNull
  public final TextView qrCodeDesc;

  /**
   * Declared with the platform class's full name because the imported `RelativeLayout` is the
   * widget-package class; `bind` looks this view up as the platform type.
   */
  @NonNull
  public final android.widget.RelativeLayout qrCodeLayout;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final TextView titleTextView;

  /**
   * A nested binding rather than a view, built in `bind` from the child with id `toolbar`, so the
   * toolbar's inner views are reached through this object.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  private FragmentChildOsSelectionBinding(@NonNull RelativeLayout root, @NonNull TextView android,
      @NonNull ImageView androidBtn, @NonNull TextView appLink, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnStep1, @NonNull MaterialButton btnStep2,
      @NonNull MaterialButton btnStep3, @NonNull RelativeLayout buttonLayout,
      @NonNull CardView cardLayout, @NonNull TextView descriptionDetailText,
      @NonNull TextView instructionsText, @NonNull ImageView iosBtn, @NonNull TextView iosText,
      @NonNull ImageView moreInfo, @NonNull TextView orText, @NonNull ImageView qrCodeAndroid,
      @NonNull ImageView qrCodeApple, @NonNull TextView qrCodeDesc,
      @NonNull android.widget.RelativeLayout qrCodeLayout, @NonNull RelativeLayout rlParent,
      @NonNull ScrollView scrollview, @NonNull TextView step1Text, @NonNull TextView titleTextView,
      @NonNull PpsToolbarBinding toolbar) {
    this.root = root;
    this.android = android;
    this.androidBtn = androidBtn;
    this.appLink = appLink;
    this.btnNext = btnNext;
    this.btnStep1 = btnStep1;
    this.btnStep2 = btnStep2;
    this.btnStep3 = btnStep3;
    this.buttonLayout = buttonLayout;
    this.cardLayout = cardLayout;
    this.descriptionDetailText = descriptionDetailText;
    this.instructionsText = instructionsText;
    this.iosBtn = iosBtn;
    this.iosText = iosText;
    this.moreInfo = moreInfo;
    this.orText = orText;
    this.qrCodeAndroid = qrCodeAndroid;
    this.qrCodeApple = qrCodeApple;
    this.qrCodeDesc = qrCodeDesc;
    this.qrCodeLayout = qrCodeLayout;
    this.rlParent = rlParent;
    this.scrollview = scrollview;
    this.step1Text = step1Text;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentChildOsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout parameters for the
    // root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildOsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be generated, while attach stays false so
    // that `inflate` returns the layout's own root rather than the parent; attaching is done by
    // hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_child_os_selection, parent, false);
    if (attachToParent) {
      // Callers that pass `attachToParent` as true must also supply a non-null parent.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws even though the layout has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentChildOsSelectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The labeled block is left only through `break`, which skips the return and falls through to
    // the throw below.
    missingId: {
      // `id` is set before each lookup so that, on `break`, it still holds the id that failed.
      // Lookups run in field order, so if both `android_btn` and `ios_btn` were absent, only
      // `android_btn` would be reported.
      id = R.id.android;
      TextView android = ViewBindings.findChildViewById(rootView, id);
      if (android == null) {
        break missingId;
      }

      id = R.id.android_btn;
      ImageView androidBtn = ViewBindings.findChildViewById(rootView, id);
      if (androidBtn == null) {
        break missingId;
      }

      id = R.id.app_link;
      TextView appLink = ViewBindings.findChildViewById(rootView, id);
      if (appLink == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_step1;
      MaterialButton btnStep1 = ViewBindings.findChildViewById(rootView, id);
      if (btnStep1 == null) {
        break missingId;
      }

      id = R.id.btn_step2;
      MaterialButton btnStep2 = ViewBindings.findChildViewById(rootView, id);
      if (btnStep2 == null) {
        break missingId;
      }

      id = R.id.btn_step3;
      MaterialButton btnStep3 = ViewBindings.findChildViewById(rootView, id);
      if (btnStep3 == null) {
        break missingId;
      }

      id = R.id.button_layout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.card_layout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.descriptionDetailText;
      TextView descriptionDetailText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDetailText == null) {
        break missingId;
      }

      id = R.id.instructions_text;
      TextView instructionsText = ViewBindings.findChildViewById(rootView, id);
      if (instructionsText == null) {
        break missingId;
      }

      id = R.id.ios_btn;
      ImageView iosBtn = ViewBindings.findChildViewById(rootView, id);
      if (iosBtn == null) {
        break missingId;
      }

      id = R.id.ios_text;
      TextView iosText = ViewBindings.findChildViewById(rootView, id);
      if (iosText == null) {
        break missingId;
      }

      id = R.id.more_info;
      ImageView moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.or_text;
      TextView orText = ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      id = R.id.qr_code_android;
      ImageView qrCodeAndroid = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeAndroid == null) {
        break missingId;
      }

      id = R.id.qr_code_apple;
      ImageView qrCodeApple = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeApple == null) {
        break missingId;
      }

      id = R.id.qr_code_desc;
      TextView qrCodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeDesc == null) {
        break missingId;
      }

      id = R.id.qr_code_layout;
      // Uses the platform `RelativeLayout` to match the field, not the imported widget class.
      android.widget.RelativeLayout qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.step1_text;
      TextView step1Text = ViewBindings.findChildViewById(rootView, id);
      if (step1Text == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain `View` because its typed children are resolved by the nested toolbar
      // binding, not here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // The root is cast to the widget `RelativeLayout`; a layout with a different root type would
      // fail here with a `ClassCastException`, after all the lookups had passed.
      return new FragmentChildOsSelectionBinding((RelativeLayout) rootView, android, androidBtn,
          appLink, btnNext, btnStep1, btnStep2, btnStep3, buttonLayout, cardLayout,
          descriptionDetailText, instructionsText, iosBtn, iosText, moreInfo, orText, qrCodeAndroid,
          qrCodeApple, qrCodeDesc, qrCodeLayout, rlParent, scrollview, step1Text, titleTextView,
          binding_toolbar);
    }
    // Converts the numeric id into its resource name, in the form package:id/entry, so the error
    // names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so it reaches whoever called `inflate` or `bind` without any
    // declaration.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
