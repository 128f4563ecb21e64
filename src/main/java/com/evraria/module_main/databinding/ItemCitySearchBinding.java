/*
 * Binds the item_city_search layout, a LinearLayout root with two TextViews. bind looks up
 * city_name and message by ID and exposes the root a second time as llItem. It throws a
 * NullPointerException naming the first child that is absent.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;

public final class ItemCitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView message;

  private ItemCitySearchBinding(@NonNull LinearLayout rootView, @NonNull TextView cityName,
      @NonNull LinearLayout llItem, @NonNull TextView message) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.llItem = llItem;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is explicit below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_city_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      // llItem is the root itself, not a looked-up child, so it needs no null check and is the
      // same object getRoot returns.
      LinearLayout llItem = (LinearLayout) rootView;

      // message is checked after city_name, so when both are absent the error names city_name.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root argument and llItem come from the same unchecked cast, which throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemCitySearchBinding((LinearLayout) rootView, cityName, llItem, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
