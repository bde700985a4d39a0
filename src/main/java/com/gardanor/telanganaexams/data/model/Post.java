/*
 * Holds one post from the content server. Gson fills the fields by name, with title_plain mapped
 * explicitly. The post is Parcelable so lists of posts can be passed between screens in intents
 * and fragment arguments. Equality and hashing use only id, so a copy read back from storage or a
 * parcel matches the original even if other fields differ.
 */
package com.gardanor.telanganaexams.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One post of the content server, as Gson reads it from a category's answer. Parcelable, since
 * lists of posts travel between screens as extras and card arguments.
 */
public class Post implements Parcelable {
    private int id;
    private String type;
    private String slug;
    private String url;
    private String status;
    private String title;
    /**
     * The JSON key has an underscore, so Gson needs this mapping to fill the camel-case field.
     */
    @SerializedName("title_plain")
    private String titlePlain;
    private String content;
    private String excerpt;
    private String date;

    /**
     * Used by Gson and by code that builds a post with setters. Every field starts unset (0 or
     * null).
     */
    public Post() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side shifts
     * every later value into the wrong field.
     */
    protected Post(Parcel in) {
        id = in.readInt();
        type = in.readString();
        slug = in.readString();
        url = in.readString();
        status = in.readString();
        title = in.readString();
        titlePlain = in.readString();
        content = in.readString();
        excerpt = in.readString();
        date = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild posts from intent extras and argument
     * bundles.
     */
    public static final Creator<Post> CREATOR = new Creator<Post>() {
        @Override
        public Post createFromParcel(Parcel in) {
            return new Post(in);
        }

        @Override
        public Post[] newArray(int size) {
            return new Post[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int first, then the nine strings in declaration order, matching the parcel
        // constructor.
        dest.writeInt(id);
        dest.writeString(type);
        dest.writeString(slug);
        dest.writeString(url);
        dest.writeString(status);
        dest.writeString(title);
        dest.writeString(titlePlain);
        dest.writeString(content);
        dest.writeString(excerpt);
        dest.writeString(date);
    }

    @Override
    public int describeContents() {
        // Zero: a post holds no file descriptors.
        return 0;
    }

    /**
     * Posts are the same post when their ids match, as in the database tables keyed by id.
     */
    @Override
    public boolean equals(Object o) {
        // Only ids are compared. A post with id 7 and another title still equals a stored post
        // with id 7.
        return o instanceof Post && ((Post) o).id == id;
    }

    @Override
    public int hashCode() {
        // Returns the id itself, so equal posts always hash alike, as hash-based collections
        // require.
        return id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitlePlain() {
        return titlePlain;
    }

    public void setTitlePlain(String titlePlain) {
        this.titlePlain = titlePlain;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
