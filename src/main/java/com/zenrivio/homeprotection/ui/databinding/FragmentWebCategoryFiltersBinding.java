/*
 * Gives typed access to the web category filters layout: a save button, a list, a title, a plain
 * view, a toolbar and a progress overlay. The inflate overloads build the tree and hand it to
 * bind. Bind resolves all eight children in a fixed order before calling the private constructor,
 * so every field of an instance refers to a found view.
 */
package com.zenrivio.homeprotection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.zenrivio.homeprotection.ui.R;

public final class FragmentWebCategoryFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final AnimationLayoutBinding imgProgress;

  /**
   * Unlike the layout field of the home protection and settings bindings, this one is looked up by
   * ID among the root's descendants rather than being the root itself.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RelativeLayout rlProgressLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvCategoriesTitle;

  @NonNull
  public final View viewLine;

  private FragmentWebCategoryFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull AnimationLayoutBinding imgProgress,
      @NonNull ConstraintLayout layout, @NonNull RelativeLayout rlProgressLayout,
      @NonNull RecyclerView rvList, @NonNull PpsToolbarBinding toolbar,
      @NonNull TextView tvCategoriesTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.imgProgress = imgProgress;
    this.layout = layout;
    this.rlProgressLayout = rlProgressLayout;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvCategoriesTitle = tvCategoriesTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebCategoryFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebCategoryFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The addView below attaches only on request, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_web_category_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebCategoryFiltersBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.btnSave;
      // Typed lookups like this one return the view already cast, so a child of the wrong class
      // with this ID gives ClassCastException rather than a null and the missing-ID message.
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.imgProgress;
      View imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }
      AnimationLayoutBinding binding_imgProgress = AnimationLayoutBinding.bind(imgProgress);

      // This lookup comes before rl_progress_layout, rvList and the rest. A layout missing both
      // layout and rvList therefore reports only layout.
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its view is handed to PpsToolbarBinding.bind and
      // only the nested binding is kept.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tvCategoriesTitle;
      TextView tvCategoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoriesTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child is found. A wrongly
      // typed root that has all its children therefore fails with ClassCastException at this
      // point.
      return new FragmentWebCategoryFiltersBinding((ConstraintLayout) rootView, btnSave,
          binding_imgProgress, layout, rlProgressLayout, rvList, binding_toolbar,
          tvCategoriesTitle, viewLine);
    }
    // The id variable still holds the ID whose lookup returned null, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
