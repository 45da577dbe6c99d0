/*
 * Finds and holds the views of the fragment_create_apple_id layout so callers can reach them as
 * fields. The inflate methods build the layout and call bind. bind looks up the views below the
 * root in order and wraps the included toolbar in its own binding. The parentView field is the
 * root itself, so it is never looked up by id. A missing view stops bind with an exception that
 * names the first missing id.
 */
package com.zenrivio.parental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;
import com.zenrivio.parental.R;

public final class FragmentCreateAppleIdBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, this RelativeLayout is the platform class, because that is the
   * one imported in this file.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView createAppleIdLinkTxt;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton gotItBtn;

  /**
   * Always the same object as root, because bind casts rootView for both fields.
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final PpsToolbarBinding toolbar;

  private FragmentCreateAppleIdBinding(@NonNull RelativeLayout root,
      @NonNull TextView createAppleIdLinkTxt, @NonNull TextView description,
      @NonNull MaterialButton gotItBtn, @NonNull RelativeLayout parentView,
      @NonNull ScrollView scrollView, @NonNull TextView title, @NonNull PpsToolbarBinding toolbar) {
    this.root = root;
    this.createAppleIdLinkTxt = createAppleIdLinkTxt;
    this.description = description;
    this.gotItBtn = gotItBtn;
    this.parentView = parentView;
    this.scrollView = scrollView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCreateAppleIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAppleIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root, which bind needs; with true the inflater
    // would return the parent.
    View root = inflater.inflate(R.layout.fragment_create_apple_id, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAppleIdBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Every break jumps past the return to the exception, so a missing description is reported
    // even if gotItBtn is also absent.
    missingId: {
      id = R.id.createAppleIdLinkTxt;
      TextView createAppleIdLinkTxt = ViewBindings.findChildViewById(rootView, id);
      if (createAppleIdLinkTxt == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.gotItBtn;
      MaterialButton gotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotItBtn == null) {
        break missingId;
      }

      // The root view itself is used here, not a child found by id, so this view cannot be missing
      // and does not update id; a root that is not a RelativeLayout throws a ClassCastException.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped only after its null check, and PpsToolbarBinding.bind takes care of
      // the views inside it.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      return new FragmentCreateAppleIdBinding((RelativeLayout) rootView, createAppleIdLinkTxt,
          description, gotItBtn, parentView, scrollView, title, binding_toolbar);
    }
    // For a missing scrollView the message reads "Missing required view with ID:
    // <package>:id/scrollView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
