/*
 * Maps a learn-more FAQ row layout onto typed fields: a title container, the row container, a
 * description, an icon and a title. inflate builds the layout and passes its root to bind, and
 * bind can also wrap a root inflated elsewhere. bind finds each required child in order and throws
 * naming the first missing one, so every field of a returned binding is set. subFaqRowContainer
 * and the value of getRoot() are the same object.
 */
package com.android.mcafee.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.activation.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;

public final class SubsLearnMoreRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout faqTitleContainer;

  @NonNull
  public final LinearLayout subFaqRowContainer;

  @NonNull
  public final TextView subsFaqRowDesc;

  @NonNull
  public final ImageView subsFaqRowIcon;

  @NonNull
  public final TextView subsFaqRowTitle;

  private SubsLearnMoreRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout faqTitleContainer, @NonNull LinearLayout subFaqRowContainer,
      @NonNull TextView subsFaqRowDesc, @NonNull ImageView subsFaqRowIcon,
      @NonNull TextView subsFaqRowTitle) {
    this.rootView = rootView;
    this.faqTitleContainer = faqTitleContainer;
    this.subFaqRowContainer = subFaqRowContainer;
    this.subsFaqRowDesc = subsFaqRowDesc;
    this.subsFaqRowIcon = subsFaqRowIcon;
    this.subsFaqRowTitle = subsFaqRowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsLearnMoreRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsLearnMoreRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so a given parent only shapes the layout parameters; attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.subs_learn_more_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsLearnMoreRowItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Example: if faq_title_container and subs_faq_row_desc are found but subs_faq_row_icon is
    // not, id still holds the icon's id at the break, and subs_faq_row_title is never searched.
    missingId: {
      id = R.id.faq_title_container;
      LinearLayout faqTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (faqTitleContainer == null) {
        break missingId;
      }

      // The row container is the root itself, so no lookup, null check or id change is needed; a
      // root that is not a LinearLayout throws a ClassCastException.
      LinearLayout subFaqRowContainer = (LinearLayout) rootView;

      id = R.id.subs_faq_row_desc;
      TextView subsFaqRowDesc = ViewBindings.findChildViewById(rootView, id);
      if (subsFaqRowDesc == null) {
        break missingId;
      }

      id = R.id.subs_faq_row_icon;
      ImageView subsFaqRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (subsFaqRowIcon == null) {
        break missingId;
      }

      id = R.id.subs_faq_row_title;
      TextView subsFaqRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (subsFaqRowTitle == null) {
        break missingId;
      }

      return new SubsLearnMoreRowItemBinding((LinearLayout) rootView, faqTitleContainer,
          subFaqRowContainer, subsFaqRowDesc, subsFaqRowIcon, subsFaqRowTitle);
    }
    // Reached only by a break, so the message names the first required child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
