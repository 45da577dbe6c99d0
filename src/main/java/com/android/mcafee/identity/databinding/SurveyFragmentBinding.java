/*
 * Holds typed references to the views of the survey_fragment layout so callers need no repeated
 * lookups by ID. inflate builds the view tree from that layout and passes its root to bind. bind
 * looks up each required child by ID in a fixed order, wraps the toolbar's view in its own
 * PpsToolbarBinding, and only then builds the instance through the private constructor. If any ID
 * is absent, bind throws an exception that names the first missing one, so a layout edit that
 * removes or renames one of these views fails at runtime instead of leaving a field null.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.EditText;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class SurveyFragmentBinding implements ViewBinding {
  /**
   * The outer view of the layout; bind casts the view it is given to RelativeLayout, so a root of
   * any other type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonPanel;

  @NonNull
  public final EditText message;

  @NonNull
  public final TextView muchLessProtected;

  @NonNull
  public final TextView rating1;

  @NonNull
  public final TextView rating2;

  @NonNull
  public final TextView rating3;

  @NonNull
  public final TextView rating4;

  @NonNull
  public final TextView rating5;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final MaterialButton skipBtn;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final TextView surveyTitle;

  /**
   * A nested binding rather than a view: the views inside the toolbar are reached through its own
   * fields.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  private SurveyFragmentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout buttonPanel,
      @NonNull EditText message, @NonNull TextView muchLessProtected, @NonNull TextView rating1,
      @NonNull TextView rating2, @NonNull TextView rating3, @NonNull TextView rating4,
      @NonNull TextView rating5, @NonNull LinearLayout ratingLayout,
      @NonNull MaterialButton skipBtn, @NonNull MaterialButton submitBtn,
      @NonNull TextView surveyTitle, @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonPanel = buttonPanel;
    this.message = message;
    this.muchLessProtected = muchLessProtected;
    this.rating1 = rating1;
    this.rating2 = rating2;
    this.rating3 = rating3;
    this.rating4 = rating4;
    this.rating5 = rating5;
    this.ratingLayout = ratingLayout;
    this.skipBtn = skipBtn;
    this.submitBtn = submitBtn;
    this.surveyTitle = surveyTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and its root layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root afterwards, so it is attached
    // only when asked; passing true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.survey_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyFragmentBinding bind(@NonNull View rootView) {
    // Records the ID currently being looked up, so the code after the labelled block can name it
    // when a lookup fails.
    int id;
    // Each break leaves this block with id still set to the failed lookup; the block ends normally
    // only by returning a complete binding.
    missingId: {
      id = R.id.buttonPanel;
      // findChildViewById searches the descendants of rootView; the first null result stops the
      // checks, so later IDs are never reported.
      LinearLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.message;
      EditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.much_less_protected;
      TextView muchLessProtected = ViewBindings.findChildViewById(rootView, id);
      if (muchLessProtected == null) {
        break missingId;
      }

      id = R.id.rating_1;
      TextView rating1 = ViewBindings.findChildViewById(rootView, id);
      if (rating1 == null) {
        break missingId;
      }

      id = R.id.rating_2;
      TextView rating2 = ViewBindings.findChildViewById(rootView, id);
      if (rating2 == null) {
        break missingId;
      }

      id = R.id.rating_3;
      TextView rating3 = ViewBindings.findChildViewById(rootView, id);
      if (rating3 == null) {
        break missingId;
      }

      id = R.id.rating_4;
      TextView rating4 = ViewBindings.findChildViewById(rootView, id);
      if (rating4 == null) {
        break missingId;
      }

      id = R.id.rating_5;
      TextView rating5 = ViewBindings.findChildViewById(rootView, id);
      if (rating5 == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      MaterialButton skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.survey_title;
      TextView surveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (surveyTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is the root of an included layout, which is then
      // bound through PpsToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      return new SurveyFragmentBinding((RelativeLayout) rootView, buttonPanel, message,
          muchLessProtected, rating1, rating2, rating3, rating4, rating5, ratingLayout, skipBtn,
          submitBtn, surveyTitle, binding_toolbar);
    }
    // getResourceName turns the numeric ID into its resource name for the message; for example, if
    // the message view is absent, the exception text ends with the name of R.id.message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
