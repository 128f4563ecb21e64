/*
 * Binds the activity_city_select layout: a LinearLayout root holding a TextView, two RecyclerViews
 * and an AppCompat SearchView. Inflation always goes through bind, which resolves the four
 * children by ID in a fixed order and fails on the first one absent, so a binding that is returned
 * has every field non-null. Fields are final and set once in the private constructor.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;

public final class ActivityCitySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final RecyclerView popularCities;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final SearchView search;

  private ActivityCitySelectBinding(@NonNull LinearLayout rootView, @NonNull TextView cityText,
      @NonNull RecyclerView popularCities, @NonNull RecyclerView resultList,
      @NonNull SearchView search) {
    this.rootView = rootView;
    this.cityText = cityText;
    this.popularCities = popularCities;
    this.resultList = resultList;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // adding it. The explicit addView below does the attaching instead, so parent must not be null
    // in that case.
    View root = inflater.inflate(R.layout.activity_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitySelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order city_text, popular_cities, result_list, search. If, say, result_list
    // is absent, id is left at that ID and the exception names it, even when search is also
    // missing.
    missingId: {
      id = R.id.city_text;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.popular_cities;
      RecyclerView popularCities = ViewBindings.findChildViewById(rootView, id);
      if (popularCities == null) {
        break missingId;
      }

      id = R.id.result_list;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new ActivityCitySelectBinding((LinearLayout) rootView, cityText, popularCities,
          resultList, search);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
