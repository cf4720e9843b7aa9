/*
 * Wraps the replies of the post endpoints. Success and message sit at the top level, and data
 * carries either a page of posts with its pagination or a single post, depending on which call
 * filled it; parts the reply does not contain stay null.
 */
package com.cyrivo.blsmy01.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 动态接口的响应：data.posts and data.pagination for a page, data.post for one post.
 */
public class PostResponse {
    private boolean success;
    private String message;
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Post> posts;
        private Post post;
        private Pagination pagination;

        public List<Post> getPosts() {
            return posts;
        }

        public Post getPost() {
            return post;
        }

        public Pagination getPagination() {
            return pagination;
        }
    }

    public static class Pagination {
        private int page;
        @SerializedName("per_page")
        private int perPage;
        private int total;
        @SerializedName("has_next")
        private boolean hasNext;

        /**
         * Only has_next is exposed. Page, per_page and total are parsed but have no getters, so a
         * pager can only ask whether another page follows.
         */
        public boolean isHasNext() {
            return hasNext;
        }
    }
}
