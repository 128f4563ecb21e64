/*
 * Ties the home screen layout to typed view fields. inflate turns the layout resource into views,
 * and bind finds each required child by id, returning a binding or throwing if one is absent.
 * Callers pass getRoot to setContentView and fill texts and the list through the public fields.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;
import com.hjq.bar.TitleBar;

/**
 * Binding for activity_main: the home screen's title bar, today's texts and the forecast list
 * under a LinearLayout root.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView quality;

  @NonNull
  public final TextView realTemp;

  @NonNull
  public final TextView tempRange;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView weather;

  @NonNull
  public final RecyclerView weatherList;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TextView quality,
      @NonNull TextView realTemp, @NonNull TextView tempRange, @NonNull TitleBar titleBar,
      @NonNull TextView weather, @NonNull RecyclerView weatherList) {
    this.rootView = rootView;
    this.quality = quality;
    this.realTemp = realTemp;
    this.tempRange = tempRange;
    this.titleBar = titleBar;
    this.weather = weather;
    this.weatherList = weatherList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, but the parent's layout params are still
    // applied. Attaching is done by hand afterwards, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this block therefore leaves id
    // naming the first view not found, checked in the order quality, real_temp, temp_range,
    // title_bar, weather, weather_list.
    missingId: {
      id = R.id.quality;
      TextView quality = ViewBindings.findChildViewById(rootView, id);
      if (quality == null) {
        break missingId;
      }

      id = R.id.real_temp;
      TextView realTemp = ViewBindings.findChildViewById(rootView, id);
      if (realTemp == null) {
        break missingId;
      }

      id = R.id.temp_range;
      TextView tempRange = ViewBindings.findChildViewById(rootView, id);
      if (tempRange == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.weather;
      TextView weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      id = R.id.weather_list;
      RecyclerView weatherList = ViewBindings.findChildViewById(rootView, id);
      if (weatherList == null) {
        break missingId;
      }

      // Reached only when all six views exist. The root must be a LinearLayout, or the cast
      // throws.
      return new ActivityMainBinding((LinearLayout) rootView, quality, realTemp, tempRange,
          titleBar, weather, weatherList);
    }
    // Turns the numeric id into its resource name, so the exception names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
