/*
 * Holds typed references to the views of the aboutus_fragment layout, whose root must be a
 * RelativeLayout. inflate builds the layout and passes its root to bind. bind looks up each
 * required child by ID in a fixed order and wraps the included toolbar in its own
 * PpsToolbarBinding. It then either returns a fully populated binding or throws, naming the first
 * ID it could not find. Callers use the public final fields for the views and getRoot for the
 * root.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class AboutusFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSecondaryLogo;

  @NonNull
  public final LinearLayout llPageHeader;

  @NonNull
  public final LinearLayout llSecondaryLogo;

  @NonNull
  public final ImageView mfeLogo;

  @NonNull
  public final RecyclerView rvAboutUs;

  /**
   * This is a binding for the included toolbar layout rather than a View, and its views are
   * reached through that binding's fields.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvCopyWrite;

  /**
   * Typed as the platform TextView, unlike the other text fields, which use the widget-package
   * TextView.
   */
  @NonNull
  public final android.widget.TextView tvMoengaeId;

  @NonNull
  public final TextView tvProvidedBy;

  @NonNull
  public final TextView tvVersionName;

  private AboutusFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSecondaryLogo, @NonNull LinearLayout llPageHeader,
      @NonNull LinearLayout llSecondaryLogo, @NonNull ImageView mfeLogo,
      @NonNull RecyclerView rvAboutUs, @NonNull PpsToolbarBinding toolbar,
      @NonNull TextView tvCopyWrite, @NonNull android.widget.TextView tvMoengaeId,
      @NonNull TextView tvProvidedBy, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.imgSecondaryLogo = imgSecondaryLogo;
    this.llPageHeader = llPageHeader;
    this.llSecondaryLogo = llSecondaryLogo;
    this.mfeLogo = mfeLogo;
    this.rvAboutUs = rvAboutUs;
    this.toolbar = toolbar;
    this.tvCopyWrite = tvCopyWrite;
    this.tvMoengaeId = tvMoengaeId;
    this.tvProvidedBy = tvProvidedBy;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so the inflated root itself
    // comes back and can go to bind. If attachToParent is true and the parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.aboutus_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutusFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the current lookup, so a break leaves it set to the missing view's
    // ID for the error below.
    missingId: {
      id = R.id.img_secondaryLogo;
      ImageView imgSecondaryLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgSecondaryLogo == null) {
        break missingId;
      }

      id = R.id.llPageHeader;
      LinearLayout llPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (llPageHeader == null) {
        break missingId;
      }

      id = R.id.ll_secondaryLogo;
      LinearLayout llSecondaryLogo = ViewBindings.findChildViewById(rootView, id);
      if (llSecondaryLogo == null) {
        break missingId;
      }

      id = R.id.mfeLogo;
      ImageView mfeLogo = ViewBindings.findChildViewById(rootView, id);
      if (mfeLogo == null) {
        break missingId;
      }

      id = R.id.rvAboutUs;
      RecyclerView rvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (rvAboutUs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View and then bound, since it is the root of an included
      // layout with its own binding class.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tvCopyWrite;
      TextView tvCopyWrite = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyWrite == null) {
        break missingId;
      }

      id = R.id.tvMoengaeId;
      android.widget.TextView tvMoengaeId = ViewBindings.findChildViewById(rootView, id);
      if (tvMoengaeId == null) {
        break missingId;
      }

      id = R.id.tv_provided_by;
      TextView tvProvidedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvProvidedBy == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The cast requires the layout root to be the widget-package RelativeLayout; any other type
      // throws ClassCastException.
      return new AboutusFragmentBinding((RelativeLayout) rootView, imgSecondaryLogo, llPageHeader,
          llSecondaryLogo, mfeLogo, rvAboutUs, binding_toolbar, tvCopyWrite, tvMoengaeId,
          tvProvidedBy, tvVersionName);
    }
    // Reached only through a break. For example, if tvCopyWrite is absent, the message ends with
    // that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
