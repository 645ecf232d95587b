/*
 * Binds the viewcell_page layout, which has a single required child, icon, under a LinearLayout
 * root. Both inflate paths inflate detached, optionally add the view to the parent, and then call
 * bind, which throws if icon cannot be found.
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

public final class ViewcellPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  private ViewcellPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewcellPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewcellPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.viewcell_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewcellPageBinding bind(@NonNull View rootView) {
    // The lookup keeps its id so a missing view can be named in the exception.
    int id;
    // With a single lookup the labeled block just routes a missing icon to the exception below.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ViewcellPageBinding((LinearLayout) rootView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the missing id by its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
