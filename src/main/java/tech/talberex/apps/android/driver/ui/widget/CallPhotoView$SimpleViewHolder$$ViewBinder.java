/*
 * Connects a CallPhotoView.SimpleViewHolder to its inflated row. bind looks up the thumbnail, name
 * and call-button views by id in source and casts each into the matching holder field. It also
 * routes call-button clicks through a debouncing listener to the holder's onClick. unbind clears
 * the same three fields.
 */
package tech.talberex.apps.android.driver.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import tech.talberex.apps.android.driver.R;

public class CallPhotoView$SimpleViewHolder$$ViewBinder<T extends CallPhotoView.SimpleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout that lacks the id fails here and names the quoted
    // field.
    view = finder.findRequiredView(source, R.id.simple_model, "field 'mThumbnailView'");
    target.mThumbnailView = finder.castView(view, R.id.simple_model, "field 'mThumbnailView'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.call_bt, "field 'callLogo' and method 'onClick'");
    target.callLogo = finder.castView(view, R.id.call_bt, "field 'callLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mThumbnailView = null;
    target.name = null;
    target.callLogo = null;
  }
}
