/*
 * Binds the error layout's icon, container and two text views to typed fields. inflate produces
 * the view tree, and bind resolves each child by id in field order. Because bind is separate, it
 * can also wrap an error layout that is already inflated or included elsewhere. A missing child
 * aborts with an exception naming its id.
 */
package com.zenrivio.homeprotection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.homeprotection.ui.R;

public final class ErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivHomeProtection;

  @NonNull
  public final LinearLayout scrollView;

  @NonNull
  public final TextView tvErrorDesc;

  @NonNull
  public final TextView tvHomeProtectionSubTitle;

  private ErrorLayoutBinding(@NonNull RelativeLayout root, @NonNull ImageView ivHomeProtection,
      @NonNull LinearLayout scrollView, @NonNull TextView tvErrorDesc,
      @NonNull TextView tvHomeProtectionSubTitle) {
    this.root = root;
    this.ivHomeProtection = ivHomeProtection;
    this.scrollView = scrollView;
    this.tvErrorDesc = tvErrorDesc;
    this.tvHomeProtectionSubTitle = tvHomeProtectionSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the error layout's own root,
    // which bind needs for its cast. addView then attaches it when asked.
    View root = inflater.inflate(R.layout.error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivHomeProtection;
      ImageView ivHomeProtection = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeProtection == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      LinearLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvErrorDesc;
      TextView tvErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDesc == null) {
        break missingId;
      }

      id = R.id.tvHomeProtectionSubTitle;
      TextView tvHomeProtectionSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeProtectionSubTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must itself be this RelativeLayout
      // type, or the cast throws.
      return new ErrorLayoutBinding((RelativeLayout) rootView, ivHomeProtection, scrollView,
          tvErrorDesc, tvHomeProtectionSubTitle);
    }
    // getResourceName turns the numeric id into a readable name for the message. The exception
    // type is NullPointerException even though nothing null was dereferenced, so callers that
    // catch by type must catch that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
