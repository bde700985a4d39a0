/*
 * Stores posts locally in SQLite in three tables with identical columns, for reading,
 * notifications and news. Each table has its own save, single lookup, list-all, delete, emptiness
 * check and existence check method, and the methods in each group differ only in the table they
 * name. Saves and deletes open the writable database and close it afterwards, while reads close
 * only their cursor. Rows are mapped to Post by column index, so the column order in onCreate must
 * match every cursor read. The schema is created on the first database open and rebuilt empty when
 * the version rises.
 */
package com.gardanor.telanganaexams.data.persistance;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.gardanor.telanganaexams.data.model.Post;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Raising this makes onUpgrade run on existing installs, which drops all three tables and
     * their rows and creates them anew.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * File name inside the app's private database directory; changing it opens a different, empty
     * database and leaves the old file in place.
     */
    private static final String DATABASE_NAME = "myjob.db";

    /**
     * Log tag used by the exists methods; the other methods log under their own literal tags.
     */
    private static String  TAG        = "DatabaseHandler";

    // Table names
    private static final String TABLE_READING = "reading_table";

    private static final String TABLE_NOTIFICATION = "notification_table";

    private static final String TABLE_NEWS = "news_table";

    // Column names
    private static final String KEY_ID = "id";
    /**
     * Column names shared by all three tables; KEY_ID is the integer primary key that every
     * lookup, delete and existence check matches on.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_SLUG = "slug";
    private static final String KEY_URL = "url";
    private static final String KEY_STATUS = "status";
    private static final String KEY_TITLE = "title";
    private static final String KEY_TITLEPLAIN = "titlePlain";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_EXCERPT = "excerpt";
    private static final String KEY_DATE = "date";
    private static final String KEY_MODIFIED = "modified";


    /**
     * SQLiteOpenHelper opens nothing here; the file is created or opened, and onCreate or
     * onUpgrade run, on the first getReadableDatabase or getWritableDatabase call.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Columns are declared so that cursor index 0 is id and index 9 is date, an order every
        // reading method depends on. Declaring id as INTEGER PRIMARY KEY makes it the row id, so a
        // table can never hold two rows with the same id.
        String CREATE_POST_TABLE_READING = "CREATE TABLE " + TABLE_READING + "(" +
                KEY_ID + " INTEGER PRIMARY KEY, " +
                KEY_TYPE + " TEXT, " +
                KEY_SLUG + " TEXT, " +
                KEY_URL + " TEXT, " +
                KEY_STATUS + " TEXT, " +
                KEY_TITLE + " TEXT, " +
                KEY_TITLEPLAIN + " TEXT, " +
                KEY_CONTENT + " TEXT, " +
                KEY_EXCERPT + " TEXT, " +
                KEY_DATE+ " TEXT )";

        // create notifications table
        String CREATE_POST_TABLE_NOTIFICATION = "CREATE TABLE " + TABLE_NOTIFICATION + "(" +
                KEY_ID + " INTEGER PRIMARY KEY, " +
                KEY_TYPE + " TEXT, " +
                KEY_SLUG + " TEXT, " +
                KEY_URL + " TEXT, " +
                KEY_STATUS + " TEXT, " +
                KEY_TITLE + " TEXT, " +
                KEY_TITLEPLAIN + " TEXT, " +
                KEY_CONTENT + " TEXT, " +
                KEY_EXCERPT + " TEXT, " +
                KEY_DATE+ " TEXT )";

        // create news table
        String CREATE_POST_TABLE_NEWS = "CREATE TABLE " + TABLE_NEWS + "(" +
                KEY_ID + " INTEGER PRIMARY KEY, " +
                KEY_TYPE + " TEXT, " +
                KEY_SLUG + " TEXT, " +
                KEY_URL + " TEXT, " +
                KEY_STATUS + " TEXT, " +
                KEY_TITLE + " TEXT, " +
                KEY_TITLEPLAIN + " TEXT, " +
                KEY_CONTENT + " TEXT, " +
                KEY_EXCERPT + " TEXT, " +
                KEY_DATE+ " TEXT )";


        // All three tables are made in one onCreate call, which SQLiteOpenHelper runs inside a
        // transaction together with setting the version, so a failure here leaves no tables
        // behind.
        db.execSQL(CREATE_POST_TABLE_READING);
        db.execSQL(CREATE_POST_TABLE_NOTIFICATION);
        db.execSQL(CREATE_POST_TABLE_NEWS);

        Log.d("DatabaseHelper", "Table is created" + CREATE_POST_TABLE_READING);
        Log.d("DatabaseHelper", "Table is created" + CREATE_POST_TABLE_NOTIFICATION);
        Log.d("DatabaseHelper", "Table is created" + CREATE_POST_TABLE_NEWS);
    }

    /**
     * Runs when DATABASE_VERSION is above the stored version; all saved rows in the three tables
     * are discarded, whatever the old version was, and the tables are created again empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_READING);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTIFICATION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWS);
        onCreate(db);
    }


    /**
     * Inserts the post as a new row in reading_table. insert reports a constraint conflict by
     * returning -1 instead of throwing, so saving a post whose id is already stored leaves the
     * existing row unchanged and the call still returns normally.
     */
    public void saveReading(Post data) {

        Log.d("*** save method enter", ""+data);
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_ID, data.getId());
        values.put(KEY_TYPE, data.getType());
        values.put(KEY_SLUG, data.getSlug());
        values.put(KEY_URL, data.getUrl());
        values.put(KEY_STATUS, data.getStatus());
        values.put(KEY_TITLE, data.getTitle());
        values.put(KEY_TITLEPLAIN, data.getTitlePlain());
        values.put(KEY_CONTENT, data.getContent());
        values.put(KEY_EXCERPT, data.getExcerpt());
        values.put(KEY_DATE, data.getDate());

        // Inserting Row
        db.insert(TABLE_READING, null, values);
        Log.d("Data insereted", "----" +values);
        // getWritableDatabase hands out the helper's cached connection, so closing it here means
        // the next call on this helper opens it again.
        db.close(); // Closing database connection
    }

    /**
     * Same as saveReading but writes to notification_table, where a duplicate id likewise leaves
     * the stored row as it was.
     */
    public void saveNotification(Post data) {

        Log.d("*** save method enter", ""+data);
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_ID, data.getId());
        values.put(KEY_TYPE, data.getType());
        values.put(KEY_SLUG, data.getSlug());
        values.put(KEY_URL, data.getUrl());
        values.put(KEY_STATUS, data.getStatus());
        values.put(KEY_TITLE, data.getTitle());
        values.put(KEY_TITLEPLAIN, data.getTitlePlain());
        values.put(KEY_CONTENT, data.getContent());
        values.put(KEY_EXCERPT, data.getExcerpt());
        values.put(KEY_DATE, data.getDate());

        // Inserting Row
        db.insert(TABLE_NOTIFICATION, null, values);
        Log.d("Data insereted", "----" +values);
        db.close(); // Closing database connection
    }

    /**
     * Same as saveReading but writes to news_table, where a duplicate id likewise leaves the
     * stored row as it was.
     */
    public void saveNews(Post data) {

        Log.d("*** save method enter", ""+data);
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_ID, data.getId());
        values.put(KEY_TYPE, data.getType());
        values.put(KEY_SLUG, data.getSlug());
        values.put(KEY_URL, data.getUrl());
        values.put(KEY_STATUS, data.getStatus());
        values.put(KEY_TITLE, data.getTitle());
        values.put(KEY_TITLEPLAIN, data.getTitlePlain());
        values.put(KEY_CONTENT, data.getContent());
        values.put(KEY_EXCERPT, data.getExcerpt());
        values.put(KEY_DATE, data.getDate());

        // Inserting Row
        db.insert(TABLE_NEWS, null, values);
        Log.d("Data insereted", "----" +values);
        db.close(); // Closing database connection
    }

    /**
     * Finds the row whose id equals data's id, with the id appended straight into the SQL text.
     * The loop overwrites post for each row, but the primary key allows at most one match; when no
     * row has that id the result is null.
     */
    public Post getPostReading(Post data) {
        SQLiteDatabase db = this.getReadableDatabase();

        Post post = null;

        String selectQuery = "SELECT * FROM " + TABLE_READING + " WHERE " + KEY_ID + "=" + data.getId();

        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                post = new Post();
                // Indexes 0 to 9 follow the column order in onCreate; reordering those columns
                // would shift every field read here.
                post.setId(c.getInt(0));
                post.setType(c.getString(1));
                post.setSlug(c.getString(2));
                post.setUrl(c.getString(3));
                post.setStatus(c.getString(4));
                post.setTitle(c.getString(5));
                post.setTitlePlain(c.getString(6));
                post.setContent(c.getString(7));
                post.setExcerpt(c.getString(8));
                post.setDate(c.getString(9));

            } while (c.moveToNext());
        }


        c.close();
        return post;
    }

    /**
     * Same lookup as getPostReading against notification_table, returning null when no row has
     * data's id.
     */
    public Post getPostNotification(Post data) {
        SQLiteDatabase db = this.getReadableDatabase();

        Post post = null;

        String selectQuery = "SELECT * FROM " + TABLE_NOTIFICATION + " WHERE " + KEY_ID + "=" + data.getId();

        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                post = new Post();
                post.setId(c.getInt(0));
                post.setType(c.getString(1));
                post.setSlug(c.getString(2));
                post.setUrl(c.getString(3));
                post.setStatus(c.getString(4));
                post.setTitle(c.getString(5));
                post.setTitlePlain(c.getString(6));
                post.setContent(c.getString(7));
                post.setExcerpt(c.getString(8));
                post.setDate(c.getString(9));

            } while (c.moveToNext());
        }


        c.close();
        return post;
    }


    /**
     * Same lookup as getPostReading against news_table, returning null when no row has data's id.
     */
    public Post getPostNews(Post data) {
        SQLiteDatabase db = this.getReadableDatabase();

        Post post = null;

        String selectQuery = "SELECT * FROM " + TABLE_NEWS + " WHERE " + KEY_ID + "=" + data.getId();

        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                post = new Post();
                post.setId(c.getInt(0));
                post.setType(c.getString(1));
                post.setSlug(c.getString(2));
                post.setUrl(c.getString(3));
                post.setStatus(c.getString(4));
                post.setTitle(c.getString(5));
                post.setTitlePlain(c.getString(6));
                post.setContent(c.getString(7));
                post.setExcerpt(c.getString(8));
                post.setDate(c.getString(9));

            } while (c.moveToNext());
        }


        c.close();
        return post;
    }

    /**
     * Builds a new Post for every row of reading_table. An empty table gives an empty list, not
     * null. The query has no ORDER BY, so the list comes back in whatever order SQLite returns the
     * rows.
     */
    public List<Post> getAllPostsReading() {
        List<Post> list = new ArrayList<Post>();


        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_READING;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                Post post = new Post();
                post.setId(c.getInt(0));
                post.setType(c.getString(1));
                post.setSlug(c.getString(2));
                post.setUrl(c.getString(3));
                post.setStatus(c.getString(4));
                post.setTitle(c.getString(5));
                post.setTitlePlain(c.getString(6));
                post.setContent(c.getString(7));
                post.setExcerpt(c.getString(8));
                post.setDate(c.getString(9));

                list.add(post);
            } while (c.moveToNext());
        }

        c.close();
        // return post list
        return list;




    }

    /**
     * Same as getAllPostsReading but reads notification_table, returning an empty list when it has
     * no rows.
     */
    public List<Post> getAllPostsNotification() {
        List<Post> list = new ArrayList<Post>();


        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_NOTIFICATION;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                Post post = new Post();
                post.setId(c.getInt(0));
                post.setType(c.getString(1));
                post.setSlug(c.getString(2));
                post.setUrl(c.getString(3));
                post.setStatus(c.getString(4));
                post.setTitle(c.getString(5));
                post.setTitlePlain(c.getString(6));
                post.setContent(c.getString(7));
                post.setExcerpt(c.getString(8));
                post.setDate(c.getString(9));

                list.add(post);
            } while (c.moveToNext());
        }

        c.close();
        // return post list
        return list;




    }

    /**
     * Same as getAllPostsReading but reads news_table, returning an empty list when it has no
     * rows.
     */
    public List<Post> getAllPostsNews() {
        List<Post> list = new ArrayList<Post>();


        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_NEWS;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                Post post = new Post();
                post.setId(c.getInt(0));
                post.setType(c.getString(1));
                post.setSlug(c.getString(2));
                post.setUrl(c.getString(3));
                post.setStatus(c.getString(4));
                post.setTitle(c.getString(5));
                post.setTitlePlain(c.getString(6));
                post.setContent(c.getString(7));
                post.setExcerpt(c.getString(8));
                post.setDate(c.getString(9));

                list.add(post);
            } while (c.moveToNext());
        }

        c.close();
        // return post list
        return list;




    }

    /**
     * Removes the row whose id matches data's id, which is passed as a bound argument; when no row
     * matches, the table is left unchanged.
     */
    public void deletePostReading(Post data) {
        Log.d("*** delete method enter", "");

        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_READING, KEY_ID + " = ?",
                new String[]{String.valueOf(data.getId())});

        db.close();
    }

    /**
     * Same as deletePostReading but removes from notification_table.
     */
    public void deletePostNotification(Post data) {
        Log.d("*** delete method enter", "");

        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NOTIFICATION, KEY_ID + " = ?",
                new String[]{String.valueOf(data.getId())});

        db.close();
    }

    /**
     * Same as deletePostReading but removes from news_table.
     */
    public void deletePostNews(Post data) {
        Log.d("*** delete method enter", "");

        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NEWS, KEY_ID + " = ?",
                new String[]{String.valueOf(data.getId())});

        db.close();
    }

    /**
     * Returns true only when reading_table has no rows at all: a count of 0 gives true, and a
     * count of 3 gives false.
     */
    public boolean getPostCountReading(Post data) {

        Log.d("*** count method enter", "");
        boolean state;
        String countQuery = "SELECT  COUNT(*) FROM " + TABLE_READING;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // COUNT(*) yields a single row holding the number of rows
        int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        if(count == 0) {
            Log.d("*** count method enter",""+count);
            state = true;
        }else{
            Log.d("*** count method enter", ""+count);
            state = false;
        }
        return state;
    }

    /**
     * Same check as getPostCountReading on notification_table, returning true only when that table
     * has no rows.
     */
    public boolean getPostCountNotification(Post data) {

        Log.d("*** count method enter", "");
        boolean state;
        String countQuery = "SELECT  COUNT(*) FROM " + TABLE_NOTIFICATION;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // COUNT(*) yields a single row holding the number of rows
        int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        if(count == 0) {
            Log.d("*** count method enter",""+count);
            state = true;
        }else{
            Log.d("*** count method enter", ""+count);
            state = false;
        }
        return state;
    }

    /**
     * Same check as getPostCountReading on news_table, returning true only when that table has no
     * rows.
     */
    public boolean getPostCountNews(Post data) {

        Log.d("*** count method enter", "");
        boolean state;
        String countQuery = "SELECT  COUNT(*) FROM " + TABLE_NEWS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // COUNT(*) yields a single row holding the number of rows
        int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        if(count == 0) {
            Log.d("*** count method enter",""+count);
            state = true;
        }else{
            Log.d("*** count method enter", ""+count);
            state = false;
        }
        return state;
    }

    /**
     * Delegates to existsReading, so both answer whether a row with data's id is stored in
     * reading_table.
     */
    public boolean isSavedReading(Post data) {

        return existsReading( data);
    }

    /**
     * Delegates to existsNotification for notification_table.
     */
    public boolean isSavedNotification(Post data) {

        return existsNotification( data);
    }

    /**
     * Delegates to existsNews for news_table.
     */
    public boolean isSavedNews(Post data) {

        return existsNews( data);
    }

    /**
     * Selects rows with data's id, passed as a bound argument, and reports whether any came back.
     * The primary key keeps that count at 0 or 1, so for example an id saved once gives true and
     * an id never saved gives false.
     */
    public boolean existsReading(Post data) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_READING + " WHERE id =?", new String[] {
                String.valueOf(data.getId())
        });
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        Log.d(TAG, "exists method :" + exists);
        return exists;
    }

    /**
     * Same test as existsReading against notification_table.
     */
    public boolean existsNotification(Post data) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NOTIFICATION + " WHERE id =?", new String[] {
                String.valueOf(data.getId())
        });
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        Log.d(TAG, "exists method :" + exists);
        return exists;
    }

    /**
     * Same test as existsReading against news_table.
     */
    public boolean existsNews(Post data) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NEWS + " WHERE id =?", new String[] {
                String.valueOf(data.getId())
        });
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        Log.d(TAG, "exists method :" + exists);
        return exists;
    }

}
