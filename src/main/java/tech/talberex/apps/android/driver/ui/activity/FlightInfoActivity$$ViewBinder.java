/*
 * Looks up each of the eleven views that FlightInfoActivity shows and stores them in that
 * activity's fields, then clears those same fields again. bind resolves every id through the
 * finder against the source and casts the view to the field's declared type, so a missing id or a
 * view of the wrong class makes binding fail before the activity uses any field. unbind sets the
 * same eleven fields back to null, so the activity stops referencing its views.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import tech.talberex.apps.android.driver.R;

public class FlightInfoActivity$$ViewBinder<T extends FlightInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is copied into its field right after
    // it is found.
    View view;
    // The description string is used only to name the field in the error raised when the id is
    // absent from the source.
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'");
    // castView converts to whatever type the field declares, so toolbar and the ten TextView
    // fields are each typed from their own declaration.
    target.toolbar = finder.castView(view, R.id.toolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    target.toolbar_center_tv = finder.castView(view, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    view = finder.findRequiredView(source, R.id.accuracy, "field 'accuracy'");
    target.accuracy = finder.castView(view, R.id.accuracy, "field 'accuracy'");
    view = finder.findRequiredView(source, R.id.start_address, "field 'startAddress'");
    target.startAddress = finder.castView(view, R.id.start_address, "field 'startAddress'");
    view = finder.findRequiredView(source, R.id.start_time, "field 'startTime'");
    target.startTime = finder.castView(view, R.id.start_time, "field 'startTime'");
    view = finder.findRequiredView(source, R.id.boarding, "field 'boarding'");
    target.boarding = finder.castView(view, R.id.boarding, "field 'boarding'");
    view = finder.findRequiredView(source, R.id.start_weather, "field 'startWeather'");
    target.startWeather = finder.castView(view, R.id.start_weather, "field 'startWeather'");
    view = finder.findRequiredView(source, R.id.end_address, "field 'endAddress'");
    target.endAddress = finder.castView(view, R.id.end_address, "field 'endAddress'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.end_time, "field 'endTime'");
    view = finder.findRequiredView(source, R.id.luggage, "field 'luggage'");
    target.luggage = finder.castView(view, R.id.luggage, "field 'luggage'");
    view = finder.findRequiredView(source, R.id.end_weather, "field 'endWeather'");
    target.endWeather = finder.castView(view, R.id.end_weather, "field 'endWeather'");
  }

  @Override
  public void unbind(T target) {
    // The order does not matter here. Any field added to bind must also be cleared in this method.
    target.toolbar = null;
    target.toolbar_center_tv = null;
    target.accuracy = null;
    target.startAddress = null;
    target.startTime = null;
    target.boarding = null;
    target.startWeather = null;
    target.endAddress = null;
    target.endTime = null;
    target.luggage = null;
    target.endWeather = null;
  }
}
