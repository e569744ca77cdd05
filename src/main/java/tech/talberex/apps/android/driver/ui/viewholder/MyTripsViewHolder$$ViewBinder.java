/*
 * Connects a MyTripsViewHolder to its row layout. bind finds the required time, status, start and
 * end views by id, casts each one to TextView and stores it on the holder. unbind clears the same
 * four fields. If the layout lacks any of these ids, bind fails instead of leaving a field null.
 */
package tech.talberex.apps.android.driver.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import tech.talberex.apps.android.driver.R;

public class MyTripsViewHolder$$ViewBinder<T extends tech.talberex.apps.android.driver.ui.viewholder.MyTripsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.trip_time, "field 'time'");
    target.time = finder.castView(view, R.id.trip_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.trip_status, "field 'status'");
    target.status = finder.castView(view, R.id.trip_status, "field 'status'");
    view = finder.findRequiredView(source, R.id.trip_start, "field 'start'");
    target.start = finder.castView(view, R.id.trip_start, "field 'start'");
    view = finder.findRequiredView(source, R.id.trip_end, "field 'end'");
    target.end = finder.castView(view, R.id.trip_end, "field 'end'");
  }

  @Override public void unbind(T target) {
    target.time = null;
    target.status = null;
    target.start = null;
    target.end = null;
  }
}
