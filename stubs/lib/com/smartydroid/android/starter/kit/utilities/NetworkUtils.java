// Stand-in of the starter kit's NetworkUtils: runs Retrofit calls through a MessageCallback.
package com.smartydroid.android.starter.kit.utilities;

import com.smartydroid.android.starter.kit.model.ErrorModel;
import com.smartydroid.android.starter.kit.network.callback.MessageCallback;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetworkUtils<T> {

    private final MessageCallback<T> mCallback;
    private final ArrayList<Call<T>> mCalls = new ArrayList<>();

    private NetworkUtils(MessageCallback<T> callback) {
        mCallback = callback;
    }

    public static <T> NetworkUtils<T> create(MessageCallback<T> callback) {
        return new NetworkUtils<>(callback);
    }

    /**
     * startRequest() now; later, on the main looper, respondSuccess(body) for a 2xx answer, or
     * error() with the error body (or the failure's message), then endRequest(). A call cancelled
     * by onDestroy() reports nothing.
     */
    public void enqueue(Call<T> call) {
        mCalls.add(call);
        mCallback.startRequest();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                mCalls.remove(call);
                if (response.isSuccessful()) {
                    mCallback.respondSuccess(response.body());
                } else {
                    mCallback.error(ErrorModel.from(response));
                }
                mCallback.endRequest();
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                mCalls.remove(call);
                if (call.isCanceled()) {
                    return;
                }
                mCallback.error(new ErrorModel(0, t.getMessage()));
                mCallback.endRequest();
            }
        });
    }

    public void onDestroy() {
        for (Call<T> call : mCalls) {
            call.cancel();
        }
        mCalls.clear();
    }
}
