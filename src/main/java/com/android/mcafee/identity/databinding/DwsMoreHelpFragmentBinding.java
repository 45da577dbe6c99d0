/*
 * Binds a help-screen layout: a title, a description, a success image, a button with its panel, a
 * progress bar and an included animation layout. inflate creates the view tree and hands it to
 * bind. bind resolves seven children by id in a fixed order, stops at the first absent one and
 * throws naming it. Otherwise it returns a holder whose fields are all non-null. The included
 * layout is exposed as its own binding object rather than as a plain view.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

@SuppressWarnings("deprecation")
public final class DwsMoreHelpFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ProgressBar btnProgress;

  @NonNull
  public final TextView desc;

  @NonNull
  public final MaterialButton gotItButton;

  @NonNull
  public final RelativeLayout gotItButtonPanel;

  /**
   * Not a widget but the binding for an included layout, so its children are reached through this
   * object's own fields.
   */
  @NonNull
  public final AnimationLayoutBinding imgBottomLayout;

  @NonNull
  public final ImageView imgSuccessLogo;

  @NonNull
  public final TextView title;

  private DwsMoreHelpFragmentBinding(@NonNull RelativeLayout root,
      @NonNull ProgressBar btnProgress, @NonNull TextView desc,
      @NonNull MaterialButton gotItButton, @NonNull RelativeLayout gotItButtonPanel,
      @NonNull AnimationLayoutBinding imgBottomLayout, @NonNull ImageView imgSuccessLogo,
      @NonNull TextView title) {
    this.root = root;
    this.btnProgress = btnProgress;
    this.desc = desc;
    this.gotItButton = gotItButton;
    this.gotItButtonPanel = gotItButtonPanel;
    this.imgBottomLayout = imgBottomLayout;
    this.imgSuccessLogo = imgSuccessLogo;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DwsMoreHelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DwsMoreHelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated view, not the parent, comes back for bind.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dws_more_help_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DwsMoreHelpFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in declaration order, so the message names only the first missing id even when
    // several children are absent.
    missingId: {
      id = R.id.btnProgress;
      ProgressBar btnProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnProgress == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.gotItButton;
      MaterialButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.gotItButtonPanel;
      RelativeLayout gotItButtonPanel = ViewBindings.findChildViewById(rootView, id);
      if (gotItButtonPanel == null) {
        break missingId;
      }

      id = R.id.img_bottom_layout;
      // Found as a plain View first so that the null check can report its id before the included
      // layout's own binding is built from it.
      View imgBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomLayout == null) {
        break missingId;
      }
      AnimationLayoutBinding binding_imgBottomLayout = AnimationLayoutBinding.bind(imgBottomLayout);

      // The id is spelled img_success_Logo in the layout resources, unlike the field name.
      id = R.id.img_success_Logo;
      ImageView imgSuccessLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccessLogo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is this RelativeLayout. A root of any other class ends
      // in a ClassCastException rather than the missing-view error.
      return new DwsMoreHelpFragmentBinding((RelativeLayout) rootView, btnProgress, desc,
          gotItButton, gotItButtonPanel, binding_imgBottomLayout, imgSuccessLogo, title);
    }
    // Reached only through a break, when id holds the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
