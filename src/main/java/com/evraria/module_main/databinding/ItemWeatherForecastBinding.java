/*
 * Binds the item_weather_forecast layout: a LinearLayout root holding seven TextViews, two
 * ImageViews and two views of the module's Item class. The static inflate overloads create the
 * view tree and pass its root to bind. bind resolves all eleven children by ID in a fixed order,
 * so either every field ends non-null or a NullPointerException names the first missing ID. Fields
 * are final and only hold references; nothing here sets text, images or chart data.
 */
package com.evraria.module_main.databinding;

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

import com.evraria.module_main.R;
import com.evraria.module_main.view.Item;

public final class ItemWeatherForecastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView day;

  @NonNull
  public final Item lineChartView1;

  @NonNull
  public final Item lineChartView2;

  @NonNull
  public final TextView quality;

  @NonNull
  public final TextView weather1;

  @NonNull
  public final TextView weather2;

  @NonNull
  public final ImageView weatherIcon1;

  @NonNull
  public final ImageView weatherIcon2;

  @NonNull
  public final TextView wind;

  @NonNull
  public final TextView windsc;

  private ItemWeatherForecastBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView day, @NonNull Item lineChartView1, @NonNull Item lineChartView2,
      @NonNull TextView quality, @NonNull TextView weather1, @NonNull TextView weather2,
      @NonNull ImageView weatherIcon1, @NonNull ImageView weatherIcon2, @NonNull TextView wind,
      @NonNull TextView windsc) {
    this.rootView = rootView;
    this.date = date;
    this.day = day;
    this.lineChartView1 = lineChartView1;
    this.lineChartView2 = lineChartView2;
    this.quality = quality;
    this.weather1 = weather1;
    this.weather2 = weather2;
    this.weatherIcon1 = weatherIcon1;
    this.weatherIcon2 = weatherIcon2;
    this.wind = wind;
    this.windsc = windsc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater creates the root without a container's layout params
    // and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. When attachToParent is true the root is added below,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_weather_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherForecastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run date, day, line_chart_view_1, line_chart_view_2, quality, weather_1, weather_2,
    // weather_icon_1, weather_icon_2, wind, windsc. id keeps the one being checked, so a break
    // reports the earliest missing entry in that order.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.line_chart_view_1;
      // The two Item lookups are typed by the module's view class. A view of another class under
      // these IDs makes the assignment throw ClassCastException rather than take the missing-ID
      // path.
      Item lineChartView1 = ViewBindings.findChildViewById(rootView, id);
      if (lineChartView1 == null) {
        break missingId;
      }

      id = R.id.line_chart_view_2;
      Item lineChartView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineChartView2 == null) {
        break missingId;
      }

      id = R.id.quality;
      TextView quality = ViewBindings.findChildViewById(rootView, id);
      if (quality == null) {
        break missingId;
      }

      id = R.id.weather_1;
      TextView weather1 = ViewBindings.findChildViewById(rootView, id);
      if (weather1 == null) {
        break missingId;
      }

      id = R.id.weather_2;
      TextView weather2 = ViewBindings.findChildViewById(rootView, id);
      if (weather2 == null) {
        break missingId;
      }

      id = R.id.weather_icon_1;
      ImageView weatherIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon1 == null) {
        break missingId;
      }

      id = R.id.weather_icon_2;
      ImageView weatherIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon2 == null) {
        break missingId;
      }

      id = R.id.wind;
      TextView wind = ViewBindings.findChildViewById(rootView, id);
      if (wind == null) {
        break missingId;
      }

      id = R.id.windsc;
      TextView windsc = ViewBindings.findChildViewById(rootView, id);
      if (windsc == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout is unchecked and throws ClassCastException for any
      // other root type.
      return new ItemWeatherForecastBinding((LinearLayout) rootView, date, day, lineChartView1,
          lineChartView2, quality, weather1, weather2, weatherIcon1, weatherIcon2, wind, windsc);
    }
    // For example, if windsc alone is absent, all earlier lookups pass and the message ends with
    // the resource name of windsc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
