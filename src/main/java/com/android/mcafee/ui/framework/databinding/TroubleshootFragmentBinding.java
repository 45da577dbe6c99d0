/*
 * Binds the troubleshoot_fragment layout to typed fields: ten text views, an image, a divider
 * view, a LinearLayout, two RelativeLayouts, a Lottie animation view and an included toolbar. The
 * toolbar gets its own PpsToolbarBinding. inflate builds the tree and passes the root to bind,
 * which finds the seventeen children by id in declaration order and throws naming the first one
 * absent. A built instance therefore has every field set. The imported View is the widget class,
 * which is why android.view.View is written out in full wherever the platform type is meant.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.View;

public final class TroubleshootFragmentBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to RelativeLayout, so the top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dataLogsDesc;

  @NonNull
  public final TextView dataLogsTxt;

  @NonNull
  public final TextView includedTitle;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  @NonNull
  public final TextView item4;

  /**
   * Typed as the imported widget View, not the platform class, so the view under line_seperator
   * must be that widget class.
   */
  @NonNull
  public final View lineSeperator;

  @NonNull
  public final LinearLayout llSendDataLogs;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView sendDataLogTitle;

  @NonNull
  public final RelativeLayout sendDataLogsLayout;

  @NonNull
  public final RelativeLayout sendDataLogsRl;

  /**
   * The view under the send_logs_switch id is a Lottie animation view from the Lottie library, not
   * a class from the widget package.
   */
  @NonNull
  public final LottieAnimationView sendLogsSwitch;

  /**
   * Nested binding for the included toolbar; its views are reached through this object rather than
   * through fields here.
   */
  @NonNull
  public final PpsToolbarBinding toolbarInclude;

  @NonNull
  public final ImageView tsSendIcon;

  @NonNull
  public final TextView tsSendTextview;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private TroubleshootFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dataLogsDesc, @NonNull TextView dataLogsTxt,
      @NonNull TextView includedTitle, @NonNull TextView item1, @NonNull TextView item2,
      @NonNull TextView item3, @NonNull TextView item4, @NonNull View lineSeperator,
      @NonNull LinearLayout llSendDataLogs, @NonNull TextView noteText,
      @NonNull TextView sendDataLogTitle, @NonNull RelativeLayout sendDataLogsLayout,
      @NonNull RelativeLayout sendDataLogsRl, @NonNull LottieAnimationView sendLogsSwitch,
      @NonNull PpsToolbarBinding toolbarInclude, @NonNull ImageView tsSendIcon,
      @NonNull TextView tsSendTextview) {
    this.rootView = rootView;
    this.dataLogsDesc = dataLogsDesc;
    this.dataLogsTxt = dataLogsTxt;
    this.includedTitle = includedTitle;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.lineSeperator = lineSeperator;
    this.llSendDataLogs = llSendDataLogs;
    this.noteText = noteText;
    this.sendDataLogTitle = sendDataLogTitle;
    this.sendDataLogsLayout = sendDataLogsLayout;
    this.sendDataLogsRl = sendDataLogsRl;
    this.sendLogsSwitch = sendLogsSwitch;
    this.toolbarInclude = toolbarInclude;
    this.tsSendIcon = tsSendIcon;
    this.tsSendTextview = tsSendTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TroubleshootFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TroubleshootFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fully qualified because the imported View names the widget class; attachToRoot stays false,
    // and attachToParent true needs a non-null parent for addView.
    android.view.View root = inflater.inflate(R.layout.troubleshoot_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any platform view, but the final cast requires a RelativeLayout root.
   */
  @NonNull
  public static TroubleshootFragmentBinding bind(@NonNull android.view.View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The first missing id in the listed order is the one reported; e.g. if item1 and item3 are
    // both absent, the break at item1 fires first and only item1 appears in the message.
    missingId: {
      id = R.id.data_logs_desc;
      // The generic lookup is cast to the declared type at this assignment, so a view of another
      // class under this id throws ClassCastException instead of breaking out.
      TextView dataLogsDesc = ViewBindings.findChildViewById(rootView, id);
      if (dataLogsDesc == null) {
        break missingId;
      }

      id = R.id.data_logs_txt;
      TextView dataLogsTxt = ViewBindings.findChildViewById(rootView, id);
      if (dataLogsTxt == null) {
        break missingId;
      }

      id = R.id.included_title;
      TextView includedTitle = ViewBindings.findChildViewById(rootView, id);
      if (includedTitle == null) {
        break missingId;
      }

      id = R.id.item1;
      TextView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      TextView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      TextView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      TextView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.line_seperator;
      // Here the declared type is the widget View, so a platform View that is not that widget
      // class would fail the cast at this assignment.
      View lineSeperator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeperator == null) {
        break missingId;
      }

      id = R.id.llSendDataLogs;
      LinearLayout llSendDataLogs = ViewBindings.findChildViewById(rootView, id);
      if (llSendDataLogs == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.send_data_log_title;
      TextView sendDataLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendDataLogTitle == null) {
        break missingId;
      }

      id = R.id.send_data_logs_layout;
      RelativeLayout sendDataLogsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendDataLogsLayout == null) {
        break missingId;
      }

      id = R.id.send_data_logs_rl;
      RelativeLayout sendDataLogsRl = ViewBindings.findChildViewById(rootView, id);
      if (sendDataLogsRl == null) {
        break missingId;
      }

      id = R.id.send_logs_switch;
      LottieAnimationView sendLogsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sendLogsSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      // Fetched as a platform View because only its presence is checked before it is wrapped.
      android.view.View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Nothing catches what this nested bind throws, so that exception surfaces before
      // ts_send_icon and ts_send_textview are checked.
      PpsToolbarBinding toolbarIncludeBinding = PpsToolbarBinding.bind(toolbarInclude);

      id = R.id.ts_send_icon;
      ImageView tsSendIcon = ViewBindings.findChildViewById(rootView, id);
      if (tsSendIcon == null) {
        break missingId;
      }

      id = R.id.ts_send_textview;
      TextView tsSendTextview = ViewBindings.findChildViewById(rootView, id);
      if (tsSendTextview == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the toolbar goes in as its binding, not
      // as the raw view.
      return new TroubleshootFragmentBinding((RelativeLayout) rootView, dataLogsDesc, dataLogsTxt,
          includedTitle, item1, item2, item3, item4, lineSeperator, llSendDataLogs, noteText,
          sendDataLogTitle, sendDataLogsLayout, sendDataLogsRl, sendLogsSwitch, toolbarIncludeBinding,
          tsSendIcon, tsSendTextview);
    }
    // The failing id is turned into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
