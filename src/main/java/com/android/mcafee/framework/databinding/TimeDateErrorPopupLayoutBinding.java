/*
 * Inflates the time and date error popup layout, a CardView holding a description, icon, title and
 * an update button, and wraps it in a holder exposing each of them. Both inflate overloads feed
 * the new view into bind. bind resolves the four children by ID before calling the private
 * constructor. The root CardView is exposed twice, as errorLayoutContainer and through getRoot().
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
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;

public final class TimeDateErrorPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView errorLayoutContainer;

  @NonNull
  public final TextView popupDesc;

  @NonNull
  public final ImageView popupIcon;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final MaterialButton popupUpdate;

  @NonNull
  public static TimeDateErrorPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeDateErrorPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred so the parent contributes only layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.time_date_error_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  private TimeDateErrorPopupLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView errorLayoutContainer, @NonNull TextView popupDesc,
      @NonNull ImageView popupIcon, @NonNull TextView popupTitle,
      @NonNull MaterialButton popupUpdate) {
    this.rootView = rootView;
    this.errorLayoutContainer = errorLayoutContainer;
    this.popupDesc = popupDesc;
    this.popupIcon = popupIcon;
    this.popupTitle = popupTitle;
    this.popupUpdate = popupUpdate;
  }

  @NonNull
  public static TimeDateErrorPopupLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, with its ID in id.
    int id;
    missingId: {
      // errorLayoutContainer is the root cast to CardView, not a lookup. A root of another type
      // throws ClassCastException here, before id is ever assigned.
      CardView errorLayoutContainer = (CardView) rootView;

      // Lookups run description, icon, title, then button. If both popupIcon and popupUpdate are
      // absent, the error names popupIcon, because the block is left at the first failure.
      id = R.id.popupDesc;
      TextView popupDesc = ViewBindings.findChildViewById(rootView, id);
      if (popupDesc == null) {
        break missingId;
      }

      id = R.id.popupIcon;
      ImageView popupIcon = ViewBindings.findChildViewById(rootView, id);
      if (popupIcon == null) {
        break missingId;
      }

      id = R.id.popupTitle;
      TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      // The button is typed as MaterialButton, so the view with this ID must be that widget type
      // for the holder to be built.
      id = R.id.popupUpdate;
      MaterialButton popupUpdate = ViewBindings.findChildViewById(rootView, id);
      if (popupUpdate == null) {
        break missingId;
      }

      return new TimeDateErrorPopupLayoutBinding((CardView) rootView, errorLayoutContainer,
          popupDesc, popupIcon, popupTitle, popupUpdate);
    }
    // Only the four looked-up IDs can reach here, since the container comes from the root and has
    // no ID check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
