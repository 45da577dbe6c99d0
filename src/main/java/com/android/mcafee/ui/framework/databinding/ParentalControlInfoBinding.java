/*
 * Holds typed references to every view in the parental_control_info layout under a
 * LinearLayoutCompat root, with the toolbar held as its own nested binding. inflate builds the
 * tree without attaching it, adds it to the parent when asked, and passes it to bind. bind looks
 * up nine views in a fixed order and stops at the first that is absent, reporting its resource
 * name in a NullPointerException. It builds the instance only when all nine are found, after which
 * callers use the public fields and getRoot.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class ParentalControlInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final TextView descText1;

  @NonNull
  public final TextView descText2;

  @NonNull
  public final TextView descText3;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView titleText;

  /**
   * The toolbar comes from an included layout, so it is exposed as its own binding rather than as
   * a plain view.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  private ParentalControlInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton continueBtn, @NonNull TextView descText1, @NonNull TextView descText2,
      @NonNull TextView descText3, @NonNull ImageView imageView1,
      @NonNull RelativeLayout relativeLayout2, @NonNull ScrollView scrollContainer,
      @NonNull TextView titleText, @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.descText1 = descText1;
    this.descText2 = descText2;
    this.descText3 = descText3;
    this.imageView1 = imageView1;
    this.relativeLayout2 = relativeLayout2;
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentalControlInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached tree with no parent, so the root has no container LayoutParams until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentalControlInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters and attaching is done separately below. A null
    // parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.parental_control_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentalControlInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id on the first missing view.
    // For example, if only descText2 is absent, continueBtn and descText1 are found, id is
    // R.id.descText2, and the exception names that resource.
    missingId: {
      id = R.id.continue_btn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.descText1;
      TextView descText1 = ViewBindings.findChildViewById(rootView, id);
      if (descText1 == null) {
        break missingId;
      }

      id = R.id.descText2;
      TextView descText2 = ViewBindings.findChildViewById(rootView, id);
      if (descText2 == null) {
        break missingId;
      }

      id = R.id.descText3;
      TextView descText3 = ViewBindings.findChildViewById(rootView, id);
      if (descText3 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is the root of an included layout, and then wrapped by
      // PpsToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // The cast requires the root of the inflated layout to be a LinearLayoutCompat, otherwise
      // ClassCastException is thrown.
      return new ParentalControlInfoBinding((LinearLayoutCompat) rootView, continueBtn, descText1,
          descText2, descText3, imageView1, relativeLayout2, scrollContainer, titleText,
          binding_toolbar);
    }
    // Reached only through a break, and the resource name makes the message readable instead of
    // showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
