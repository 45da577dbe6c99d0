/*
 * Binds a bottom sheet layout with a linear layout root: bind finds fourteen child views by id
 * under the root and stores them, together with the root, in final fields, and both inflate
 * overloads end in bind. Lookups run in alphabetical order of the field names and stop at the
 * first absent view. If a layout lacks several ids, only the earliest in that order is reported. A
 * caller gets either a binding whose fields are all non-null or an exception.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

public final class ContactSupportBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with the narrowed linear layout type instead of plain
   * View.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView bureauName1;

  @NonNull
  public final TextView bureauName2;

  @NonNull
  public final TextView bureauName3;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView contactSupport;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView equifaxImg;

  @NonNull
  public final RelativeLayout equifaxSupport;

  @NonNull
  public final ImageView experianImg;

  @NonNull
  public final RelativeLayout experianSupport;

  /**
   * Holds the same object as root, because bind casts rootView for it rather than searching for a
   * child.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView transunionImg;

  @NonNull
  public final RelativeLayout transunionSupport;

  @NonNull
  public static ContactSupportBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactSupportBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params; attaching happens below, so
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.contact_support_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  private ContactSupportBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bureauName1, @NonNull TextView bureauName2, @NonNull TextView bureauName3,
      @NonNull MaterialButton closeButton, @NonNull ImageView closeImage,
      @NonNull TextView contactSupport, @NonNull TextView desc, @NonNull ImageView equifaxImg,
      @NonNull RelativeLayout equifaxSupport, @NonNull ImageView experianImg,
      @NonNull RelativeLayout experianSupport, @NonNull LinearLayout parentView,
      @NonNull TextView title, @NonNull ImageView transunionImg,
      @NonNull RelativeLayout transunionSupport) {
    this.root = rootView;
    this.bureauName1 = bureauName1;
    this.bureauName2 = bureauName2;
    this.bureauName3 = bureauName3;
    this.closeButton = closeButton;
    this.closeImage = closeImage;
    this.contactSupport = contactSupport;
    this.desc = desc;
    this.equifaxImg = equifaxImg;
    this.equifaxSupport = equifaxSupport;
    this.experianImg = experianImg;
    this.experianSupport = experianSupport;
    this.parentView = parentView;
    this.title = title;
    this.transunionImg = transunionImg;
    this.transunionSupport = transunionSupport;
  }

  @NonNull
  public static ContactSupportBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Any break leaves this labeled block with the constructor call skipped, so control falls
    // through to the throw after the block.
    missingId: {
      id = R.id.bureauName1;
      // findChildViewById yields null when no view under rootView has the id; the assignment to a
      // typed local adds a cast, so a view of another class throws ClassCastException instead of
      // reaching the null check.
      TextView bureauName1 = ViewBindings.findChildViewById(rootView, id);
      if (bureauName1 == null) {
        break missingId;
      }

      id = R.id.bureauName2;
      TextView bureauName2 = ViewBindings.findChildViewById(rootView, id);
      if (bureauName2 == null) {
        break missingId;
      }

      id = R.id.bureauName3;
      TextView bureauName3 = ViewBindings.findChildViewById(rootView, id);
      if (bureauName3 == null) {
        break missingId;
      }

      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.contactSupport;
      TextView contactSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactSupport == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.equifax_img;
      ImageView equifaxImg = ViewBindings.findChildViewById(rootView, id);
      if (equifaxImg == null) {
        break missingId;
      }

      id = R.id.equifaxSupport;
      RelativeLayout equifaxSupport = ViewBindings.findChildViewById(rootView, id);
      if (equifaxSupport == null) {
        break missingId;
      }

      id = R.id.experian_img;
      ImageView experianImg = ViewBindings.findChildViewById(rootView, id);
      if (experianImg == null) {
        break missingId;
      }

      id = R.id.experianSupport;
      RelativeLayout experianSupport = ViewBindings.findChildViewById(rootView, id);
      if (experianSupport == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root is cast directly. A root that is not a linear
      // layout fails with ClassCastException, not the missing-view message, and only after the
      // eleven lookups before it succeeded.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.transunion_img;
      ImageView transunionImg = ViewBindings.findChildViewById(rootView, id);
      if (transunionImg == null) {
        break missingId;
      }

      id = R.id.transunionSupport;
      RelativeLayout transunionSupport = ViewBindings.findChildViewById(rootView, id);
      if (transunionSupport == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned views, which is what lets every field be
      // declared non-null.
      return new ContactSupportBottomSheetBinding((LinearLayout) rootView, bureauName1, bureauName2,
          bureauName3, closeButton, closeImage, contactSupport, desc, equifaxImg, equifaxSupport,
          experianImg, experianSupport, parentView, title, transunionImg, transunionSupport);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form.
    // For example, if the title lookup fails, the message ends with the package-qualified id/title
    // entry, which is easier to match against the layout than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
