/*
 * Binds the item_city_card layout: a ConstraintLayout root holding a CardView, five TextViews and
 * two ImageViews. Instances come only from the static factories, which inflate the layout and hand
 * the root to bind. bind resolves all eight children by ID in declaration order and either returns
 * a binding whose fields are all non-null or throws at the first missing one. The binding only
 * keeps references and sets nothing on the views.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;

public final class ItemCityCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aqi;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final CardView cvBox;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final TextView realTemp;

  @NonNull
  public final TextView tempRange;

  @NonNull
  public final TextView weather;

  @NonNull
  public final ImageView weatherIcon;

  private ItemCityCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aqi,
      @NonNull TextView cityName, @NonNull CardView cvBox, @NonNull ImageView deleteBtn,
      @NonNull TextView realTemp, @NonNull TextView tempRange, @NonNull TextView weather,
      @NonNull ImageView weatherIcon) {
    this.rootView = rootView;
    this.aqi = aqi;
    this.cityName = cityName;
    this.cvBox = cvBox;
    this.deleteBtn = deleteBtn;
    this.realTemp = realTemp;
    this.tempRange = tempRange;
    this.weather = weather;
    this.weatherIcon = weatherIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so attaching is done by addView below. A true attachToParent
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.item_city_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump to the error path with id still set. For
    // example, if aqi and city_name are found but cv_box is not, the thrown message names cv_box.
    missingId: {
      id = R.id.aqi;
      TextView aqi = ViewBindings.findChildViewById(rootView, id);
      if (aqi == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.cv_box;
      // Each lookup's generic result is cast to the declared type. A view of another class under
      // this ID therefore throws ClassCastException instead of breaking out.
      CardView cvBox = ViewBindings.findChildViewById(rootView, id);
      if (cvBox == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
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

      id = R.id.weather;
      TextView weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      return new ItemCityCardBinding((ConstraintLayout) rootView, aqi, cityName, cvBox, deleteBtn,
          realTemp, tempRange, weather, weatherIcon);
    }
    // Reached only after a break; the resource name gives the readable form of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
