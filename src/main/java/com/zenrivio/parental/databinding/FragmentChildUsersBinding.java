/*
 * Finds and holds every view of the fragment_child_users layout that later code reads, so none of
 * them has to be looked up again. Either inflate method builds the layout and then calls bind,
 * which looks up each required id below the root in a fixed order. If every view is found, bind
 * wraps the two included layouts (imgProgress and toolbar) in their own bindings and passes
 * everything to the private constructor. If any view is missing, bind throws an exception that
 * names the first missing id.
 */
package com.zenrivio.parental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.parental.R;

public final class FragmentChildUsersBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to the imported RelativeLayout and handed out by
   * getRoot; it is not found by id.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Uses the platform RelativeLayout by its full name because the imported RelativeLayout is a
   * different class; the other layout fields here use the imported one.
   */
  @NonNull
  public final android.widget.RelativeLayout addAChildButton;

  @NonNull
  public final MaterialButton addChildButton;

  @NonNull
  public final CardView cvAddChildButton;

  @NonNull
  public final TextView desc;

  @NonNull
  public final MaterialButton howWillYouDoItLink;

  @NonNull
  public final ImageView image;

  /**
   * Holds a binding for an included layout rather than a view, built from the view found under
   * R.id.imgProgress; reach the views inside that layout through this binding.
   */
  @NonNull
  public final AnimationLayoutBinding imgProgress;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout newChildUserLayout;

  @NonNull
  public final RelativeLayout rlProgressLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvListInvitations;

  @NonNull
  public final TextView screenTimeAppFilterDesc;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvAddAChildButton;

  @NonNull
  public final RelativeLayout view;

  /**
   * Private, so an instance exists only after bind has found every required view; each argument is
   * stored as given.
   */
  private FragmentChildUsersBinding(@NonNull RelativeLayout root,
      @NonNull android.widget.RelativeLayout addAChildButton,
      @NonNull MaterialButton addChildButton, @NonNull CardView cvAddChildButton,
      @NonNull TextView desc, @NonNull MaterialButton howWillYouDoItLink,
      @NonNull ImageView image, @NonNull AnimationLayoutBinding imgProgress,
      @NonNull RelativeLayout layout, @NonNull RelativeLayout newChildUserLayout,
      @NonNull RelativeLayout rlProgressLayout, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvListInvitations, @NonNull TextView screenTimeAppFilterDesc,
      @NonNull ScrollView scrollView, @NonNull TextView title, @NonNull PpsToolbarBinding toolbar,
      @NonNull TextView tvAddAChildButton, @NonNull RelativeLayout view) {
    this.root = root;
    this.addAChildButton = addAChildButton;
    this.addChildButton = addChildButton;
    this.cvAddChildButton = cvAddChildButton;
    this.desc = desc;
    this.howWillYouDoItLink = howWillYouDoItLink;
    this.image = image;
    this.imgProgress = imgProgress;
    this.layout = layout;
    this.newChildUserLayout = newChildUserLayout;
    this.rlProgressLayout = rlProgressLayout;
    this.rvList = rvList;
    this.rvListInvitations = rvListInvitations;
    this.screenTimeAppFilterDesc = screenTimeAppFilterDesc;
    this.scrollView = scrollView;
    this.title = title;
    this.toolbar = toolbar;
    this.tvAddAChildButton = tvAddAChildButton;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the layout root gets no layout params from a parent and is left
   * unattached.
   */
  @NonNull
  public static FragmentChildUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns the parent
    // instead of the inflated root, and bind needs the root; the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_child_users, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildUsersBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so when several views are
    // absent only the first one in this order is reported.
    missingId: {
      id = R.id.add_a_child_button;
      // findChildViewById searches the views below rootView, not rootView itself; if a view of
      // another class has this id, the typed assignment fails with a ClassCastException.
      android.widget.RelativeLayout addAChildButton = ViewBindings.findChildViewById(rootView, id);
      if (addAChildButton == null) {
        break missingId;
      }

      id = R.id.addChildButton;
      MaterialButton addChildButton = ViewBindings.findChildViewById(rootView, id);
      if (addChildButton == null) {
        break missingId;
      }

      id = R.id.cvAddChildButton;
      CardView cvAddChildButton = ViewBindings.findChildViewById(rootView, id);
      if (cvAddChildButton == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.howWillYouDoItLink;
      MaterialButton howWillYouDoItLink = ViewBindings.findChildViewById(rootView, id);
      if (howWillYouDoItLink == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgProgress;
      View imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }
      // Runs only after the null check; AnimationLayoutBinding.bind handles the included layout's
      // own views, and any exception it throws leaves this method unchanged.
      AnimationLayoutBinding binding_imgProgress = AnimationLayoutBinding.bind(imgProgress);

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.newChildUserLayout;
      RelativeLayout newChildUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (newChildUserLayout == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      RelativeLayout rlProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvListInvitations;
      RecyclerView rvListInvitations = ViewBindings.findChildViewById(rootView, id);
      if (rvListInvitations == null) {
        break missingId;
      }

      id = R.id.screen_time_app_filter_desc;
      TextView screenTimeAppFilterDesc = ViewBindings.findChildViewById(rootView, id);
      if (screenTimeAppFilterDesc == null) {
        break missingId;
      }

      id = R.id.scroll_view;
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
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tv_add_a_child_button;
      TextView tvAddAChildButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAChildButton == null) {
        break missingId;
      }

      id = R.id.view;
      RelativeLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose root is not the imported RelativeLayout
      // fails here with a ClassCastException, and only after every lookup has succeeded.
      return new FragmentChildUsersBinding((RelativeLayout) rootView, addAChildButton,
          addChildButton, cvAddChildButton, desc, howWillYouDoItLink, image, binding_imgProgress,
          layout, newChildUserLayout, rlProgressLayout, rvList, rvListInvitations,
          screenTimeAppFilterDesc, scrollView, title, binding_toolbar, tvAddAChildButton, view);
    }
    // Reached only through a break. getResourceName returns package:type/entry, so a missing
    // rvList gives the message "Missing required view with ID: <package>:id/rvList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
