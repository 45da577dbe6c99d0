/*
 * Holds typed references to the views of the error_banner_layout layout. inflate builds the tree
 * from the layout resource and hands its root to bind. bind looks up each required child in turn
 * and stores them in final public fields, which callers read instead of repeating id lookups. The
 * root itself doubles as the container field, so there is no separate lookup for it.
 */
package com.android.mcafee.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.R;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;

public final class ErrorBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ErrorLayoutIcon;

  @NonNull
  public final TextView errorDialogDismiss;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final CardView errorLayoutContainer;

  @NonNull
  public final TextView errorLayoutDesc;

  @NonNull
  public final TextView errorLayoutTitle;

  @NonNull
  public final TextView tvPleaseTryAgain;

  private ErrorBannerLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageView ErrorLayoutIcon, @NonNull TextView errorDialogDismiss,
      @NonNull CardView errorLayoutContainer, @NonNull TextView errorLayoutDesc,
      @NonNull TextView errorLayoutTitle, @NonNull TextView tvPleaseTryAgain) {
    this.rootView = rootView;
    this.ErrorLayoutIcon = ErrorLayoutIcon;
    this.errorDialogDismiss = errorDialogDismiss;
    this.errorLayoutContainer = errorLayoutContainer;
    this.errorLayoutDesc = errorLayoutDesc;
    this.errorLayoutTitle = errorLayoutTitle;
    this.tvPleaseTryAgain = tvPleaseTryAgain;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. attachToRoot stays false and the view is
    // added explicitly when asked, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.error_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorBannerLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and the first null stops the search. If both errorLayoutDesc and
    // errorLayoutTitle were absent, the message would name only errorLayoutDesc.
    missingId: {
      id = R.id.ErrorLayoutIcon;
      ImageView ErrorLayoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (ErrorLayoutIcon == null) {
        break missingId;
      }

      id = R.id.errorDialogDismiss;
      TextView errorDialogDismiss = ViewBindings.findChildViewById(rootView, id);
      if (errorDialogDismiss == null) {
        break missingId;
      }

      // No id is set for this step because the root cannot be missing. A root of the wrong type
      // raises ClassCastException here instead of the reported NullPointerException.
      CardView errorLayoutContainer = (CardView) rootView;

      id = R.id.errorLayoutDesc;
      TextView errorLayoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutDesc == null) {
        break missingId;
      }

      id = R.id.errorLayoutTitle;
      TextView errorLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutTitle == null) {
        break missingId;
      }

      id = R.id.tvPleaseTryAgain;
      TextView tvPleaseTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseTryAgain == null) {
        break missingId;
      }

      return new ErrorBannerLayoutBinding((CardView) rootView, ErrorLayoutIcon,
          errorDialogDismiss, errorLayoutContainer, errorLayoutDesc, errorLayoutTitle,
          tvPleaseTryAgain);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing title yields a
    // message ending in :id/errorLayoutTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
