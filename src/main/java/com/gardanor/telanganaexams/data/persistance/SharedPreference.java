package com.gardanor.telanganaexams.data.persistance;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.gardanor.telanganaexams.data.model.JsonModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the favorites list as one JSON array string under FAVORITES in the private READING_APP
 * file; every change rewrites the whole array.
 */
public class SharedPreference {

    //our sharedPreference file name
    public static final String PREFS_NAME = "READING_APP";
    //this is the key for saving and retriving favorites in PREF file.
    public static final String FAVORITES = "Reading_Favorite";
    //this four method used for saving,adding,retriving,removing favorites
    public void saveFavorites(Context context, List<JsonModel> favorites) {
        //getting our OWN SharedPreferences file instance
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        //creating an SharedPrefences Editot object to edit the SHARED preference file
        SharedPreferences.Editor editor = settings.edit();
        //getting GSON(Google JSON) instance that helps us to save object as string in share prefernces
        Gson gson = new Gson();
        //getting string representation of JSON object via GSON object
        String jsonFavorites = gson.toJson(favorites);
        //inserting that string into FAVORITES kay
        editor.putString(FAVORITES, jsonFavorites);
        //commit all the changes int preference file.
        editor.commit();
    }
    /**
     * There is no duplicate check, so adding the same post twice stores it twice.
     */
    public void addFavorite(Context context, JsonModel post) {
        //creating a list for stroing favorites items in our our OWN shared prefenrece file.
        List<JsonModel> favorites = getFavorites(context);
        //if favroutes list is emplty, create new array list
        if (favorites == null)
            favorites = new ArrayList<JsonModel>();
        //adding post items to our favorites list
        favorites.add(post);
        //saving favorite items to our file
        saveFavorites(context, favorites);
    }
    /**
     * Removes only the first entry equal to reading under JsonModel.equals. Entries are freshly
     * parsed from JSON, so a match depends on that equals, not on identity. Nothing is written
     * when no list is stored yet.
     */
    public void removeFavorite(Context context, JsonModel reading) {
        ArrayList<JsonModel> favorites = getFavorites(context);
        if (favorites != null) {
            favorites.remove(reading);
            saveFavorites(context, favorites);
        }
    }
    /**
     * Returns null, not an empty list, when nothing was ever saved; callers must handle both.
     */
    public ArrayList<JsonModel> getFavorites(Context context) {
        SharedPreferences settings;
        List<JsonModel> favorites;

        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        //specifies the key to fetch data from our prefrences file
        if (settings.contains(FAVORITES)) {
            //get values vith the help of specific kay
            String jsonFavorites = settings.getString(FAVORITES, null);
            Gson gson = new Gson();
            //creating an array of post items beacuse gson read an array of items from string.
            JsonModel[] favoriteItems = gson.fromJson(jsonFavorites,
                    JsonModel[].class);

            favorites = Arrays.asList(favoriteItems);
            // Arrays.asList is fixed-size; copying into an ArrayList lets add and remove work and
            // keeps the cast below valid.
            favorites = new ArrayList<JsonModel>(favorites);
        } else
            return null;

        return (ArrayList<JsonModel>) favorites;
    }
}
