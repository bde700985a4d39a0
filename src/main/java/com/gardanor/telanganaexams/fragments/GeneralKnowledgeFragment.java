package com.gardanor.telanganaexams.fragments;

import com.gardanor.telanganaexams.data.api.ApiService;
import com.gardanor.telanganaexams.data.model.JsonModel;

import retrofit2.Call;

/**
 * General knowledge: the daily test list's screen on its own category.
 */
public class GeneralKnowledgeFragment extends DailyTestFragment {

    @Override
    protected Call<JsonModel> createCall(ApiService apiService) {
        return apiService.getGk();
    }
}
