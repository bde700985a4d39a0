package com.gardanor.telanganaexams.data.api;

import android.os.Handler;
import android.os.Looper;

import com.gardanor.telanganaexams.App;
import com.gardanor.telanganaexams.R;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Process-wide holder of the content server's ApiService; App.onCreate calls init() once.
 */
public class ApiServiceManager {
    private static final ApiServiceManager instance = new ApiServiceManager();
    private ApiService apiService;

    public static ApiServiceManager getInstance() {
        return instance;
    }

    /**
     * Builds Retrofit on the base URL setting (R.string.base_url). Callbacks are posted to the main
     * looper, as Retrofit does on a phone, so they may touch views.
     */
    public void init() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(App.getContext().getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }
}
