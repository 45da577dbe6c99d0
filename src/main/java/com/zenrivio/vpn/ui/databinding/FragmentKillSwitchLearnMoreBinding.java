/*
 * Gives typed access to the views of the fragment_kill_switch_learn_more layout: one button, an
 * included toolbar and two text labels. Both inflate overloads create the root view and hand it to
 * bind, which is also the entry point for a root inflated elsewhere. bind resolves each child by
 * id under the root and wraps the toolbar in its own binding. It then either returns an instance
 * with every field set or throws, naming the first child it could not find.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vpn.ui.R;

public final class FragmentKillSwitchLearnMoreBinding implements ViewBinding {
  /**
   * The same view object bind received, cast to this widget type; getRoot hands it back unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton gotItBtn;

  /**
   * Binding of the included toolbar layout rather than a view, so the toolbar's own children are
   * reached through it.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvSubTitleLabel;

  @NonNull
  public final TextView tvTitleLabel;

  private FragmentKillSwitchLearnMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton gotItBtn, @NonNull PpsToolbarBinding toolbar,
      @NonNull TextView tvSubTitleLabel, @NonNull TextView tvTitleLabel) {
    this.rootView = rootView;
    this.gotItBtn = gotItBtn;
    this.toolbar = toolbar;
    this.tvSubTitleLabel = tvSubTitleLabel;
    this.tvTitleLabel = tvTitleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKillSwitchLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKillSwitchLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater use its layout params, while false leaves attaching to the
    // step below; with attachToParent true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_kill_switch_learn_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKillSwitchLearnMoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.gotItBtn;
      MaterialButton gotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotItBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tv_sub_title_label;
      TextView tvSubTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleLabel == null) {
        break missingId;
      }

      id = R.id.tv_title_label;
      TextView tvTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLabel == null) {
        break missingId;
      }

      return new FragmentKillSwitchLearnMoreBinding((RelativeLayout) rootView, gotItBtn,
          binding_toolbar, tvSubTitleLabel, tvTitleLabel);
    }
    // id still holds the lookup that failed. With tv_sub_title_label absent, the message ends in
    // that id's full resource name, and a missing tv_title_label goes unreported because its
    // lookup never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
