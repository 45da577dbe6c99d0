/*
 * Holds typed references to the views of the breach "learn more" bottom sheet layout, so callers
 * do not have to look each one up again. A caller gets an instance either from inflate, which
 * inflates the layout and passes its root to bind, or by calling bind on a view that is already
 * inflated. bind finds every required child by id, in a fixed order, and then calls the private
 * constructor. The instance only keeps the views it was given and returns the root from getRoot.
 * If any required child is missing, bind throws instead of returning a partly filled binding.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class IdentityBreachLearnMoreBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomSheetTagView;

  @NonNull
  public final MaterialButton btnGotIt;

  @NonNull
  public final TextView identityBreachLearnMoreDesc;

  @NonNull
  public final RelativeLayout identityLearnMoreParent;

  @NonNull
  public final NestedScrollView parent;

  /**
   * Not found by a child lookup: bind casts the root itself, so this is always the same view as
   * the root.
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView strongPasswordTipsTitle;

  private IdentityBreachLearnMoreBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bottomSheetTagView, @NonNull MaterialButton btnGotIt,
      @NonNull TextView identityBreachLearnMoreDesc,
      @NonNull RelativeLayout identityLearnMoreParent, @NonNull NestedScrollView parent,
      @NonNull RelativeLayout parentView, @NonNull ImageView statusIcon,
      @NonNull TextView strongPasswordTipsTitle) {
    this.rootView = rootView;
    this.bottomSheetTagView = bottomSheetTagView;
    this.btnGotIt = btnGotIt;
    this.identityBreachLearnMoreDesc = identityBreachLearnMoreDesc;
    this.identityLearnMoreParent = identityLearnMoreParent;
    this.parent = parent;
    this.parentView = parentView;
    this.statusIcon = statusIcon;
    this.strongPasswordTipsTitle = strongPasswordTipsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentityBreachLearnMoreBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent with false leaves the root detached, and no parent layout params are
    // applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentityBreachLearnMoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params; the root is
    // added by hand below. If attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.identity_breach_learn_more_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentityBreachLearnMoreBottomSheetBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up, so after a break the error message can name the
    // view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; reaching the return
    // means all seven children were found.
    missingId: {
      id = R.id.bottom_sheet_tag_view;
      ImageView bottomSheetTagView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTagView == null) {
        break missingId;
      }

      id = R.id.btnGotIt;
      MaterialButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.identityBreachLearnMoreDesc;
      TextView identityBreachLearnMoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (identityBreachLearnMoreDesc == null) {
        break missingId;
      }

      id = R.id.identity_learn_more_parent;
      RelativeLayout identityLearnMoreParent = ViewBindings.findChildViewById(rootView, id);
      if (identityLearnMoreParent == null) {
        break missingId;
      }

      id = R.id.parent;
      NestedScrollView parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      // A plain cast with no null check, so a layout whose root is not the imported widget
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.strongPasswordTipsTitle;
      TextView strongPasswordTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (strongPasswordTipsTitle == null) {
        break missingId;
      }

      return new IdentityBreachLearnMoreBottomSheetBinding((RelativeLayout) rootView,
          bottomSheetTagView, btnGotIt, identityBreachLearnMoreDesc, identityLearnMoreParent,
          parent, parentView, statusIcon, strongPasswordTipsTitle);
    }
    // Converts the id of the failed lookup into its resource name; for example, a missing status
    // icon gives a message ending in that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
