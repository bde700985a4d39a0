/*
 * Holds a reading-corner subject: the category title it belongs to and the subject in source. It
 * is Parcelable so it can be passed between screens. Both fields are fixed at construction and
 * exposed only through getters.
 */
package com.gardanor.telanganaexams.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A reading-corner subject: the category title it belongs to and the subject (source) itself.
 */
public class RListData implements Parcelable {
    private String title;
    private String source;

    public RListData(String title, String source) {
        this.title = title;
        this.source = source;
    }

    /**
     * Reads title then source, the same order writeToParcel uses.
     */
    protected RListData(Parcel in) {
        title = in.readString();
        source = in.readString();
    }

    /**
     * Required by the Parcelable contract to rebuild instances from a Parcel.
     */
    public static final Creator<RListData> CREATOR = new Creator<RListData>() {
        @Override
        public RListData createFromParcel(Parcel in) {
            return new RListData(in);
        }

        @Override
        public RListData[] newArray(int size) {
            return new RListData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the parcel constructor, or title and source come back swapped.
        dest.writeString(title);
        dest.writeString(source);
    }

    @Override
    public int describeContents() {
        // Zero: there are no file descriptors to flag.
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }
}
