/*
 * Binds the viewcell_home layout to typed fields. It covers the row's icon and title plus the same
 * collect_action, collect_icon, like_action and like_icon ids used by the favorites include. Both
 * inflate overloads end in bind, which resolves six child views by id in a fixed order and throws
 * on the first one missing. The root must be a LinearLayout because bind casts it. All fields are
 * final and are set only through the private constructor.
 */
package com.jalretec.huabai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretec.huabai.R;

public final class ViewcellHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout collectAction;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout likeAction;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView title;

  private ViewcellHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout collectAction,
      @NonNull ImageView collectIcon, @NonNull ImageView icon, @NonNull LinearLayout likeAction,
      @NonNull ImageView likeIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.collectAction = collectAction;
    this.collectIcon = collectIcon;
    this.icon = icon;
    this.likeAction = likeAction;
    this.likeIcon = likeIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewcellHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout params unresolved until some container
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewcellHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added manually, so a true flag
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.viewcell_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewcellHomeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Lookups run in this order: collect_action, collect_icon, icon, like_action, like_icon,
    // title. If collect_icon and title are both absent, only collect_icon is reported, because its
    // lookup breaks out first.
    missingId: {
      id = R.id.collect_action;
      LinearLayout collectAction = ViewBindings.findChildViewById(rootView, id);
      if (collectAction == null) {
        break missingId;
      }

      id = R.id.collect_icon;
      ImageView collectIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.like_action;
      LinearLayout likeAction = ViewBindings.findChildViewById(rootView, id);
      if (likeAction == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.title;
      // findChildViewById is generic, so the declared type drives the assignment; a view with this
      // id that is not a TextView fails at run time rather than returning null.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewcellHomeBinding((LinearLayout) rootView, collectAction, collectIcon, icon,
          likeAction, likeIcon, title);
    }
    // The id left over from the failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
