/*
 * Binds the include_favorites layout to typed fields. inflate builds the view tree without
 * attaching it, adds it to the parent if asked, then hands it to bind. bind looks up four child
 * views by id and stops at the first one that is missing. The root view is cast to LinearLayout,
 * so the layout's root must be one. All fields are set once in the private constructor and never
 * change afterwards.
 */
package com.jalretec.huabai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretec.huabai.R;

public final class IncludeFavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout collectAction;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final LinearLayout likeAction;

  @NonNull
  public final ImageView likeIcon;

  private IncludeFavoritesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collectAction, @NonNull ImageView collectIcon,
      @NonNull LinearLayout likeAction, @NonNull ImageView likeIcon) {
    this.rootView = rootView;
    this.collectAction = collectAction;
    this.collectIcon = collectIcon;
    this.likeAction = likeAction;
    this.likeIcon = likeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root's layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand, so the inflated
    // layout root is what gets bound rather than the parent. With attachToParent true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.include_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFavoritesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // A lookup that returns null breaks out of this block with id still holding that view's id.
    // Only when all four views are found does the method return.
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

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new IncludeFavoritesBinding((LinearLayout) rootView, collectAction, collectIcon,
          likeAction, likeIcon);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
