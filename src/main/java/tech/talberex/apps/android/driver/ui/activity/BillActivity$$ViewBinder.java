/*
 * Connects BillActivity to its layout. bind finds each required view by id, casts it to the type
 * of its field and stores it in the activity, covering the toolbar, the trip details, the fee
 * readouts and the three editable extra-fee inputs. The send button is both stored as a field and
 * given a click listener that forwards to the activity's onClick. unbind sets every field that
 * bind filled back to null.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import tech.talberex.apps.android.driver.R;

public class BillActivity$$ViewBinder<T extends BillActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field when the id is missing from the
    // layout, and castView fails the same way when the view's type does not match the field, so
    // layout changes must keep these ids and types.
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    target.toolbar_center_tv = finder.castView(view, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    view = finder.findRequiredView(source, R.id.trip_time, "field 'time'");
    target.time = finder.castView(view, R.id.trip_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.trip_start, "field 'start'");
    target.start = finder.castView(view, R.id.trip_start, "field 'start'");
    view = finder.findRequiredView(source, R.id.trip_end, "field 'end'");
    target.end = finder.castView(view, R.id.trip_end, "field 'end'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.trip_distance_money, "field 'distanceFee'");
    target.distanceFee = finder.castView(view, R.id.trip_distance_money, "field 'distanceFee'");
    view = finder.findRequiredView(source, R.id.duration, "field 'duration'");
    target.duration = finder.castView(view, R.id.duration, "field 'duration'");
    view = finder.findRequiredView(source, R.id.trip_time_money, "field 'timeFee'");
    target.timeFee = finder.castView(view, R.id.trip_time_money, "field 'timeFee'");
    view = finder.findRequiredView(source, R.id.award, "field 'award'");
    target.award = finder.castView(view, R.id.award, "field 'award'");
    view = finder.findRequiredView(source, R.id.trip_reward_money, "field 'awardFee'");
    target.awardFee = finder.castView(view, R.id.trip_reward_money, "field 'awardFee'");
    // These three ids must be EditText views in the layout, since the activity reads typed amounts
    // from them; the readouts around them are TextViews.
    view = finder.findRequiredView(source, R.id.highway_fee, "field 'highwayFee'");
    target.highwayFee = finder.castView(view, R.id.highway_fee, "field 'highwayFee'");
    view = finder.findRequiredView(source, R.id.park_fee, "field 'parkFee'");
    target.parkFee = finder.castView(view, R.id.park_fee, "field 'parkFee'");
    view = finder.findRequiredView(source, R.id.extra_fee, "field 'extraFee'");
    target.extraFee = finder.castView(view, R.id.extra_fee, "field 'extraFee'");
    view = finder.findRequiredView(source, R.id.trip_start_money, "field 'mTripStartMoney'");
    target.mTripStartMoney = finder.castView(view, R.id.trip_start_money, "field 'mTripStartMoney'");
    view = finder.findRequiredView(source, R.id.trip_platform_money, "field 'mTripPlatformMoney'");
    target.mTripPlatformMoney = finder.castView(view, R.id.trip_platform_money, "field 'mTripPlatformMoney'");
    view = finder.findRequiredView(source, R.id.trip_platform_money_journey_fee, "field 'mTripPlatformMoneyJourneyFee'");
    target.mTripPlatformMoneyJourneyFee = finder.castView(view, R.id.trip_platform_money_journey_fee, "field 'mTripPlatformMoneyJourneyFee'");
    view = finder.findRequiredView(source, R.id.trip_platform_money_night_fee, "field 'mTripPlatformMoneyNightFee'");
    target.mTripPlatformMoneyNightFee = finder.castView(view, R.id.trip_platform_money_night_fee, "field 'mTripPlatformMoneyNightFee'");
    // The description names both the field and the method, so a missing send button is reported
    // against both uses.
    view = finder.findRequiredView(source, R.id.send_bt, "field 'mSendBt' and method 'onClick'");
    target.mSendBt = finder.castView(view, R.id.send_bt, "field 'mSendBt'");
    // DebouncingOnClickListener ignores further taps until the current click has been dispatched,
    // so a quick double tap does not reach onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.trip_platform_money_thank_fee, "field 'mTripPlatformMoneyThankFee'");
    target.mTripPlatformMoneyThankFee = finder.castView(view, R.id.trip_platform_money_thank_fee, "field 'mTripPlatformMoneyThankFee'");
  }

  /**
   * Clears all twenty fields bound above; the send button's click listener is left on the view.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_center_tv = null;
    target.time = null;
    target.start = null;
    target.end = null;
    target.distance = null;
    target.distanceFee = null;
    target.duration = null;
    target.timeFee = null;
    target.award = null;
    target.awardFee = null;
    target.highwayFee = null;
    target.parkFee = null;
    target.extraFee = null;
    target.mTripStartMoney = null;
    target.mTripPlatformMoney = null;
    target.mTripPlatformMoneyJourneyFee = null;
    target.mTripPlatformMoneyNightFee = null;
    target.mSendBt = null;
    target.mTripPlatformMoneyThankFee = null;
  }
}
