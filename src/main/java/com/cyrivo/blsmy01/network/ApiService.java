/*
 * Declares the backend calls as Retrofit methods that return RxJava Observables, in four groups:
 * account, products and posts, feedback and chat, and admin. Alongside them are the request bodies
 * Gson serializes and the reply shapes it fills. Request classes are immutable, and their field
 * names or SerializedName values are the JSON keys, so renaming a field changes what the server
 * receives. Replies come either as endpoint-specific types or as ApiResponse wrapping a data
 * payload. Calls that take an Authorization parameter pass that header explicitly on each call.
 */
package com.cyrivo.blsmy01.network;

import com.cyrivo.blsmy01.mvp.model.AuthResponse;
import com.cyrivo.blsmy01.mvp.model.PostResponse;
import com.cyrivo.blsmy01.mvp.model.ProductResponse;
import com.cyrivo.blsmy01.mvp.model.User;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 后端接口定义 (Retrofit). Paths are relative to RetrofitClient's base URL; AuthInterceptor treats
 * api/login, api/register, api/refresh, product/list and product/detail as public and adds the
 * bearer token to every other call.
 */
public interface ApiService {

    // ---- 账号 ----
    @POST("api/login")
    Observable<AuthResponse> login(@Body LoginRequest request);

    /**
     * Registration returns the same AuthResponse type as login, so both replies are read the same
     * way.
     */
    @POST("api/register")
    Observable<AuthResponse> register(@Body RegisterRequest request);

    /**
     * The refresh token goes in the body under the key refresh_token, through RefreshTokenRequest.
     */
    @POST("api/refresh")
    Observable<AuthResponse> refreshToken(@Body RefreshTokenRequest request);

    /**
     * Starts a password reset for the account named by identifier; resetPassword later sends a
     * token together with the new password twice.
     */
    @POST("api/forgot-password")
    Observable<AuthResponse> forgotPassword(@Body ForgotPasswordRequest request);

    @POST("api/reset-password")
    Observable<AuthResponse> resetPassword(@Body ResetPasswordRequest request);

    /**
     * The caller passes the whole header value, and the body carries only the account password.
     */
    @POST("api/account/delete")
    Observable<AuthResponse> deleteUser(@Header("Authorization") String authorization, @Body DeleteUserRequest request);

    /**
     * Returns VersionResponse directly, not wrapped in ApiResponse.
     */
    @GET("api/version")
    Observable<VersionResponse> getVersionInfo();

    // ---- 商品与动态 ----
    @GET("product/list")
    Observable<ProductResponse> getProductsNew();

    /**
     * The id goes out as a query parameter, for example product/detail?id=7, and the reply fills
     * data.product.
     */
    @GET("product/detail")
    Observable<ProductResponse> getProductDetailNew(@Query("id") int id);

    /**
     * page and per_page pick the slice, for example page 2 with per_page 10. Retrofit leaves a
     * null category out of the query string entirely.
     */
    @GET("api/posts")
    Observable<PostResponse> getPosts(@Query("page") int page, @Query("per_page") int perPage, @Query("category") String category);

    /**
     * The id fills the {id} path segment, for example api/posts/42, and the reply fills data.post.
     */
    @GET("api/posts/{id}")
    Observable<PostResponse> getPostDetail(@Path("id") int id);

    // ---- 反馈与AI客服 ----
    @GET("api/feedback")
    Observable<ApiResponse<FeedbackListResponse>> getFeedbackList(@Header("Authorization") String authorization,
                                                                  @Query("page") int page, @Query("size") int size);

    /**
     * A multipart form in which the caller builds every part. The reply is the raw ApiResponse
     * with no payload type.
     */
    @Multipart
    @POST("api/feedback")
    Observable<ApiResponse> submitFeedback(@Header("Authorization") String authorization, @Part MultipartBody.Part[] parts);

    /**
     * Unlike the feedback calls, this one takes no explicit Authorization parameter.
     */
    @POST("api/chat")
    Observable<ChatResponse> sendChatMessage(@Body ChatRequest request);

    // ---- 管理后台 ----
    @GET("api/admin/dashboard")
    Observable<ApiResponse<AdminDashboardResponse>> getAdminDashboard(@Header("Authorization") String authorization);

    /**
     * page and page_size pick the slice, and a null keyword is dropped from the query string.
     */
    @GET("api/admin/users")
    Observable<ApiResponse<UserListResponse>> getAdminUsers(@Header("Authorization") String authorization,
                                                            @Query("page") int page, @Query("page_size") int pageSize,
                                                            @Query("keyword") String keyword);

    @POST("api/admin/users")
    Observable<ApiResponse> createAdminUser(@Header("Authorization") String authorization, @Body CreateUserRequest request);

    /**
     * The user id goes in the path and the new values in the body. UpdateUserRequest has no
     * password field, so this call cannot send one.
     */
    @PUT("api/admin/users/{id}")
    Observable<ApiResponse> updateAdminUser(@Header("Authorization") String authorization, @Path("id") int id,
                                            @Body UpdateUserRequest request);

    /**
     * Like the other admin write calls, this returns the raw ApiResponse with no payload type.
     */
    @DELETE("api/admin/users/{id}")
    Observable<ApiResponse> deleteAdminUser(@Header("Authorization") String authorization, @Path("id") int id);

    /** username may also be a phone number. */
    class LoginRequest {
        private final String username;
        private final String password;

        public LoginRequest(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }

    class RegisterRequest {
        private final String username;
        private final String phone;
        private final String password;
        /**
         * Sent under confirm_password next to password. With Gson's default settings, null fields
         * among these five are left out of the JSON.
         */
        @SerializedName("confirm_password")
        private final String confirmPassword;
        private final String email;

        public RegisterRequest(String username, String phone, String password, String confirmPassword, String email) {
            this.username = username;
            this.phone = phone;
            this.password = password;
            this.confirmPassword = confirmPassword;
            this.email = email;
        }
    }

    class RefreshTokenRequest {
        /**
         * Named refresh_token so that the JSON key matches without an annotation.
         */
        private final String refresh_token;

        public RefreshTokenRequest(String refreshToken) {
            this.refresh_token = refreshToken;
        }
    }

    /** identifier: email or phone number. */
    class ForgotPasswordRequest {
        private final String identifier;

        public ForgotPasswordRequest(String identifier) {
            this.identifier = identifier;
        }
    }

    class ResetPasswordRequest {
        private final String token;
        /**
         * Serialized as new_password; confirmPassword goes out as confirm_password.
         */
        @SerializedName("new_password")
        private final String newPassword;
        @SerializedName("confirm_password")
        private final String confirmPassword;

        public ResetPasswordRequest(String token, String newPassword, String confirmPassword) {
            this.token = token;
            this.newPassword = newPassword;
            this.confirmPassword = confirmPassword;
        }
    }

    /** The account's password, confirming the deletion. */
    class DeleteUserRequest {
        private final String password;

        public DeleteUserRequest(String password) {
            this.password = password;
        }
    }

    /**
     * The field names are the JSON keys as they stand, so the getters keep the underscores.
     */
    class VersionResponse {
        private String version;
        private int version_code;
        private String update_url;
        private String changelog;
        private boolean force_update;

        public String getVersion() {
            return version;
        }

        public int getVersion_code() {
            return version_code;
        }

        public String getUpdate_url() {
            return update_url;
        }

        public String getChangelog() {
            return changelog;
        }

        public boolean isForce_update() {
            return force_update;
        }
    }

    class ChatRequest {
        private final String message;
        @SerializedName("user_id")
        private final String userId;
        @SerializedName("session_id")
        private final String sessionId;

        /**
         * userId and sessionId are sent as the strings user_id and session_id.
         */
        public ChatRequest(String message, String userId, String sessionId) {
            this.message = message;
            this.userId = userId;
            this.sessionId = sessionId;
        }
    }

    /** message holds the answer. */
    class ChatResponse {
        private boolean success;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }

    class FeedbackListResponse {
        private List<FeedbackItem> feedbacks;
        private int pages;

        public List<FeedbackItem> getFeedbacks() {
            return feedbacks;
        }

        public int getPages() {
            return pages;
        }
    }

    /** type: app, web or other; status: pending, processing or resolved. */
    class FeedbackItem {
        private String title;
        private String type;
        private String status;
        /**
         * Kept as a string, unlike Post.createdAt, which Gson turns into a Date.
         */
        private String created_at;
        private String content;
        private String reply;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getContent() {
            return content;
        }

        public String getReply() {
            return reply;
        }
    }

    class AdminDashboardResponse {
        private Stats stats;

        public Stats getStats() {
            return stats;
        }

        public static class Stats {
            /**
             * These fields are boxed, so a key missing from the reply reads as null rather than 0;
             * unboxing one straight into an int throws NullPointerException.
             */
            private Integer total_users;
            private Integer total_products;
            private Integer total_orders;
            private Float total_revenue;

            public Integer getTotal_users() {
                return total_users;
            }

            public Integer getTotal_products() {
                return total_products;
            }

            public Integer getTotal_orders() {
                return total_orders;
            }

            public Float getTotal_revenue() {
                return total_revenue;
            }
        }
    }

    class UserListResponse {
        private List<User> users;
        private Pagination pagination;

        public List<User> getUsers() {
            return users;
        }

        public Pagination getPagination() {
            return pagination;
        }

        /**
         * None of these fields has a getter, so callers can only use getUsers. This Pagination is
         * separate from PostResponse.Pagination and uses different keys.
         */
        public static class Pagination {
            private int page;
            private int page_size;
            private int total;
            private int pages;
        }
    }

    class CreateUserRequest {
        private final String username;
        private final String email;
        private final String password;
        /**
         * Sent as is_admin; UpdateUserRequest uses the same key.
         */
        @SerializedName("is_admin")
        private final boolean isAdmin;

        public CreateUserRequest(String username, String email, String password, boolean isAdmin) {
            this.username = username;
            this.email = email;
            this.password = password;
            this.isAdmin = isAdmin;
        }
    }

    class UpdateUserRequest {
        private final String username;
        private final String email;
        @SerializedName("is_admin")
        private final boolean isAdmin;

        public UpdateUserRequest(String username, String email, boolean isAdmin) {
            this.username = username;
            this.email = email;
            this.isAdmin = isAdmin;
        }
    }
}
