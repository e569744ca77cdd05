/*
 * Produces Retrofit implementations of the four service interfaces, all sharing one OkHttpClient.
 * That client's interceptor adds the current account's token as the Authorization header. When a
 * request that carried a token gets a 401, the interceptor still returns the response to the
 * caller but also posts OfflineDialog onto the main thread. The base URL is read on every create
 * call, so changing the system property affects only services created afterwards.
 */
package tech.talberex.apps.android.driver.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.smartydroid.android.starter.kit.account.Account;
import com.smartydroid.android.starter.kit.account.AccountManager;
import com.smartydroid.android.starter.kit.app.StarterKitApp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import tech.talberex.apps.android.driver.api.service.AuthService;
import tech.talberex.apps.android.driver.api.service.FlightService;
import tech.talberex.apps.android.driver.api.service.TripService;
import tech.talberex.apps.android.driver.api.service.WalletService;
import tech.talberex.apps.android.driver.ui.activity.OfflineDialog;

/**
 * Builds the Retrofit services. The host comes from the system property driver.api.host, and
 * every call carries the signed-in account's token.
 */
public class ApiService {

    /**
     * Shared by every service built in create, so the interceptor runs on all calls. It reads the
     * account on each request rather than once, so signing in or out takes effect at the next
     * call. Without an account or token, the request goes out with no Authorization header.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Account account = AccountManager.getCurrentAccount();
                    String token = account == null ? null : account.token();
                    Request request = chain.request();
                    if (token != null) {
                        request = request.newBuilder().header("Authorization", token).build();
                    }
                    Response response = chain.proceed(request);
                    // The server no longer accepts the token: ask the driver to sign in again.
                    if (token != null && response.code() == 401) {
                        // intercept runs on OkHttp's worker thread, which is why showOffline posts
                        // to the main looper before starting the dialog.
                        showOffline();
                    }
                    return response;
                }
            })
            .build();

    public static String baseUrl() {
        String host = System.getProperty("driver.api.host", "http://api.example/");
        return host.endsWith("/") ? host : host + "/";
    }

    /**
     * Builds a fresh Retrofit on each call. Jackson turns the JSON answers into the model classes,
     * which is why those classes carry Jackson annotations.
     */
    public static <S> S create(Class<S> service) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(CLIENT)
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(service);
    }

    public static AuthService createAuthService() {
        return create(AuthService.class);
    }

    public static TripService createTripService() {
        return create(TripService.class);
    }

    public static FlightService createFlightService() {
        return create(FlightService.class);
    }

    public static WalletService createWalletService() {
        return create(WalletService.class);
    }

    /**
     * The application context has no task of its own, so the Intent needs FLAG_ACTIVITY_NEW_TASK;
     * without it, startActivity from a non-Activity context fails.
     */
    private static void showOffline() {
        final Context context = StarterKitApp.getInstance();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, OfflineDialog.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }
}
