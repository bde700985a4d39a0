package com.gardanor.telanganaexams.data.model;

import java.util.List;
import java.util.Objects;

/**
 * The content server's answer to a category request: its status, the post count and the posts.
 */
public class JsonModel {
    private String status;
    private int count;
    private List<Post> posts;

    public List<Post> getPosts() {
        return posts;
    }

    /**
     * Answers with the same status, count and posts are equal; SharedPreference removes by this.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof JsonModel)) {
            return false;
        }
        JsonModel other = (JsonModel) o;
        return count == other.count && Objects.equals(status, other.status)
                && Objects.equals(posts, other.posts);
    }

    @Override
    public int hashCode() {
        return Objects.hash(status, count, posts);
    }
}
