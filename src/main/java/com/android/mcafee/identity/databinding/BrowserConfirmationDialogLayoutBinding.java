/*
 * Binds the views of a browser confirmation dialog card: a title, a description, an image, and two
 * buttons for going back or going to a site. inflate produces the card, detached or added to a
 * given parent, and calls bind. bind resolves every child by ID and returns an instance holding
 * them together with the root card. Texts and click handling are left to callers, who use the
 * public fields.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.identity.R;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;

public final class BrowserConfirmationDialogLayoutBinding implements ViewBinding {
  /**
   * Card at the root of the layout, returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final MaterialButton goBack;

  @NonNull
  public final MaterialButton goToSite;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView title;

  private BrowserConfirmationDialogLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView desc, @NonNull MaterialButton goBack, @NonNull MaterialButton goToSite,
      @NonNull ImageView imageView7, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.goBack = goBack;
    this.goToSite = goToSite;
    this.imageView7 = imageView7;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserConfirmationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the card gets no layout params from a container. Callers that need them use
    // the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserConfirmationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card itself comes back for bind. Adding it to the parent
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.browser_confirmation_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserConfirmationDialogLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view ends in an exception naming its resource ID.
    int id;
    // The checks run desc, go_back, go_to_site, imageView7, then title. The first miss stops them,
    // and id still names that view for the message below.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.go_back;
      MaterialButton goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.go_to_site;
      MaterialButton goToSite = ViewBindings.findChildViewById(rootView, id);
      if (goToSite == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. Casting the root throws if it is not this
      // widget CardView.
      return new BrowserConfirmationDialogLayoutBinding((CardView) rootView, desc, goBack, goToSite,
          imageView7, title);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
