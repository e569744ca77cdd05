// Stand-in of the starter kit's MessageCallback: the steps of one request as NetworkUtils runs
// them; errors are shown as a toast unless error() is overridden without calling super.
package com.smartydroid.android.starter.kit.network.callback;

import android.content.Context;

import com.smartydroid.android.starter.kit.model.ErrorModel;

import support.ui.utilities.ToastUtils;

public abstract class MessageCallback<T> {

    private final Context mContext;

    public MessageCallback(Context context) {
        mContext = context;
    }

    public void startRequest() {
    }

    public abstract void respondSuccess(T data);

    public void error(ErrorModel errorModel) {
        ToastUtils.toast(mContext, errorModel.message);
    }

    public void endRequest() {
    }
}
