/*
 * Connects a HomeFragmentViewHolder to its row layout. bind finds each of the thirteen required
 * views by id, casts it to the type of its field and stores it on the holder. If an id is missing
 * from the layout, findRequiredView fails and names the field in its message. unbind sets every
 * one of those thirteen fields back to null, so adding a field means adding a line to both
 * methods.
 */
package tech.talberex.apps.android.driver.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import tech.talberex.apps.android.driver.R;
import tech.talberex.apps.android.driver.ui.widget.PhotoView;

public class HomeFragmentViewHolder$$ViewBinder<T extends tech.talberex.apps.android.driver.ui.viewholder.HomeFragmentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_recycler, "field 'mRecyclerView'");
    // The view with id head_recycler is cast to PhotoView, the field's declared type, so the
    // layout element with that id must be a PhotoView.
    target.mRecyclerView = finder.castView(view, R.id.head_recycler, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.trip_time, "field 'time'");
    target.time = finder.castView(view, R.id.trip_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.trip_feed, "field 'feed'");
    target.feed = finder.castView(view, R.id.trip_feed, "field 'feed'");
    view = finder.findRequiredView(source, R.id.trip_money, "field 'money'");
    target.money = finder.castView(view, R.id.trip_money, "field 'money'");
    view = finder.findRequiredView(source, R.id.trip_start, "field 'start'");
    target.start = finder.castView(view, R.id.trip_start, "field 'start'");
    view = finder.findRequiredView(source, R.id.trip_end, "field 'end'");
    target.end = finder.castView(view, R.id.trip_end, "field 'end'");
    view = finder.findRequiredView(source, R.id.trip_num, "field 'num'");
    target.num = finder.castView(view, R.id.trip_num, "field 'num'");
    view = finder.findRequiredView(source, R.id.trip_req, "field 'req'");
    target.req = finder.castView(view, R.id.trip_req, "field 'req'");
    view = finder.findRequiredView(source, R.id.trip_msg, "field 'msg'");
    target.msg = finder.castView(view, R.id.trip_msg, "field 'msg'");
    view = finder.findRequiredView(source, R.id.trip_req_ll, "field 'll'");
    target.ll = finder.castView(view, R.id.trip_req_ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'line'");
    // The divider field is a plain View, so no cast happens and any kind of view fits this id.
    target.line = view;
    view = finder.findRequiredView(source, R.id.spell_img, "field 'img'");
    target.img = finder.castView(view, R.id.spell_img, "field 'img'");
    view = finder.findRequiredView(source, R.id.trip_people, "field 'people'");
    target.people = finder.castView(view, R.id.trip_people, "field 'people'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.time = null;
    target.feed = null;
    target.money = null;
    target.start = null;
    target.end = null;
    target.num = null;
    target.req = null;
    target.msg = null;
    target.ll = null;
    target.line = null;
    target.img = null;
    target.people = null;
  }
}
