/*
 * Binds ShareActivity's toolbar, centred title, progress bar, WebView and load text view to the
 * views with matching ids in the given source. Every lookup is required, so binding fails if the
 * layout lacks one of these ids. No click listeners are attached.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import tech.talberex.apps.android.driver.R;

public class ShareActivity$$ViewBinder<T extends tech.talberex.apps.android.driver.ui.activity.ShareActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'");
          target.toolbar = finder.castView(view, R.id.toolBar, "field 'toolbar'");
          view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
          target.toolbar_center_tv = finder.castView(view, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
          view = finder.findRequiredView(source, R.id.prgBar, "field 'prgBar'");
          target.prgBar = finder.castView(view, R.id.prgBar, "field 'prgBar'");
          view = finder.findRequiredView(source, R.id.web, "field 'web'");
          target.web = finder.castView(view, R.id.web, "field 'web'");
          view = finder.findRequiredView(source, R.id.load, "field 'load'");
          target.load = finder.castView(view, R.id.load, "field 'load'");
    }

    /**
     * Clears all five view fields. It does not stop or destroy the WebView; ShareActivity does
     * that itself.
     */
    @Override public void unbind(T target) {
          target.toolbar = null;
          target.toolbar_center_tv = null;
          target.prgBar = null;
          target.web = null;
          target.load = null;
    }
}
