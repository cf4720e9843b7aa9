/*
 * Lists posts in a RecyclerView, fetched a page at a time from the posts API and filtered by the
 * category of the tapped tab. onViewCreated binds the views and listeners, then calls
 * loadPosts(true). The swipe, tab, search and scroll listeners all act back on this fragment's
 * public fields and methods. The posts list is one object shared with PostAdapter, so loadPosts
 * changes it in place and then notifies the adapter. The loading flag lets only one request run at
 * a time; it is cleared in onNext, onError and onDestroyView.
 */
package app.ui.listener;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Post;
import com.cyrivo.blsmy01.mvp.model.PostResponse;
import com.cyrivo.blsmy01.mvp.ui.PostDetailActivity;
import com.cyrivo.blsmy01.network.ApiService;
import com.cyrivo.blsmy01.network.RetrofitClient;
import app.network.TokenManager;
import app.shop.view.ImagePagerAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.HttpException;

/**
 * 发现Fragment，展示帖子
 * 支持搜索和分页功能
 */
public class DiscoverFragment extends Fragment {

    public ApiService apiService;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout emptyView;
    public PostAdapter postAdapter;
    public List<Post> posts;
    public SearchView searchView;
    public TextView hotTab;
    public TextView blackTechTab;
    public TextView experienceTab;
    public TextView maintenanceTab;
    public TextView companyTab;

    /**
     * 1-based page number sent with the next request; loadPosts reads it but never advances it, so
     * whoever asks for the next page must set it first.
     */
    public int page = 1;
    /**
     * Fixed page size, sent as per_page with every request.
     */
    public int perPage = 10;
    // The selected tab's category, sent with every page request; null until a tab is tapped.
    public String category;
    /**
     * Set true when a request starts and false when it ends; while true, loadPosts returns at
     * once, so a second trigger during a load is dropped rather than queued.
     */
    public boolean loading = false;
    /**
     * Becomes false when a response brings no posts, and otherwise follows the server's pagination
     * has-next flag; a response with posts but no pagination leaves it unchanged.
     */
    public boolean hasMore = true;
    /**
     * Subscription of the running request, kept so onDestroyView can cancel it.
     */
    private Disposable postsDisposable;

    /**
     * 打开帖子详情页
     */
    public static void openPostDetail(DiscoverFragment fragment, Post post) {
        // A null post is ignored; otherwise only the post id reaches the detail screen, under the
        // "post_id" extra.
        if (post != null) {
            Intent intent = new Intent(fragment.getContext(), PostDetailActivity.class);
            intent.putExtra("post_id", post.getId());
            fragment.startActivity(intent);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                            @Nullable ViewGroup container,
                            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discover, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        apiService = RetrofitClient.getInstance().getApiService();
        TokenManager.getInstance(getContext());

        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefresh = view.findViewById(R.id.swipe_refresh_layout);
        emptyView = view.findViewById(R.id.empty_view);
        searchView = view.findViewById(R.id.search_view);
        hotTab = view.findViewById(R.id.category_hot);
        blackTechTab = view.findViewById(R.id.category_black_tech);
        experienceTab = view.findViewById(R.id.category_experience);
        maintenanceTab = view.findViewById(R.id.category_maintenance);
        companyTab = view.findViewById(R.id.category_company);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshHandler(DiscoverFragment.this));
        swipeRefresh.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.colorPrimaryLight,
            R.color.colorPrimaryDark
        );

        hotTab.setOnClickListener(new HotClickListener(DiscoverFragment.this));
        blackTechTab.setOnClickListener(new NeckComfortClickListener(DiscoverFragment.this));
        experienceTab.setOnClickListener(new ExperienceClickListener(DiscoverFragment.this));
        maintenanceTab.setOnClickListener(new MaintenanceClickListener(DiscoverFragment.this));
        companyTab.setOnClickListener(new CompanyInfoClickListener(DiscoverFragment.this));
        searchView.setOnQueryTextListener(new SearchQueryListener(DiscoverFragment.this));

        // The adapter keeps this same list reference, not a copy, so loadPosts must change it in
        // place; assigning a new list to posts would leave the adapter showing the old one.
        posts = new ArrayList<>();
        postAdapter = new PostAdapter(posts);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(postAdapter);

        recyclerView.addOnScrollListener(new InfiniteScrollListener(DiscoverFragment.this, layoutManager));

        // The first load uses refresh true, so the spinner shows and any list content is replaced.
        loadPosts(true);
    }

    @Override
    public void onDestroyView() {
        // After dispose the observer gets neither onNext nor onError, so loading would stay true
        // and block every later loadPosts; it is reset below for that reason.
        if (postsDisposable != null) {
            postsDisposable.dispose();
            postsDisposable = null;
        }
        loading = false;
        super.onDestroyView();
    }

    public static final int DEFAULT_VIEW_TYPE = 0;
    
    /**
     * Binds each Post to an item_post row, including a ViewPager2 of its images with a page
     * indicator; it reads the list given at construction, which is the fragment's posts list.
     */
    public class PostAdapter extends RecyclerView.Adapter<PostAdapter.PostViewHolder> {

        public List<Post> posts;
        public final DiscoverFragment host = DiscoverFragment.this;

        public PostAdapter(List<Post> posts) {
            this.posts = posts;
        }

        @NonNull
        @Override
        public PostAdapter.PostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post, parent, false);
            return new PostViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PostAdapter.PostViewHolder holder, int position) {
            Post post = posts.get(position);

            holder.authorName.setText(post.getAuthorName());
            holder.title.setText(post.getTitle());
            holder.content.setText(post.getContent());
            Date createdAt = post.getCreatedAt();
            // A missing creation date shows as empty text instead of being passed to format.
            holder.date.setText(createdAt == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(createdAt));

            // Listeners are set on every bind because recycled holders are reused for other posts
            // and must not keep the previous post.
            holder.itemView.setOnClickListener(new PostFavoriteClickListener(this, post));

            holder.viewMore.setOnClickListener(new PostShareClickListener(this, post));

            if (post.getImages() != null && !post.getImages().isEmpty()) {
                holder.imagesContainer.setVisibility(View.VISIBLE);

                List images = post.getImages();
                // The sorted list is then given to both the pager adapter and its listener, so
                // both see the same image order.
                Collections.sort(images, PostImageOrderComparator.INSTANCE);

                ImagePagerAdapter adapter = new ImagePagerAdapter(images);
                adapter.listener = new DeviceListHolder(DiscoverFragment.this, images);

                holder.imagesPager.setAdapter(adapter);

                int imageCount = images.size();
                // With n > 1 images the indicator starts at "1/n", for example "1/4"; with one
                // image it is hidden.
                if (imageCount > 1) {
                    holder.pageIndicator.setVisibility(View.VISIBLE);
                    holder.pageIndicator.setText("1/" + imageCount);
                } else {
                    holder.pageIndicator.setVisibility(View.GONE);
                }

                // 单张图片按 4:3 比例显示，多张图片固定高度
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.imagesPager.getLayoutParams();
                // Example: on a 1080 px wide screen at density 3.0, the 56 dp margin is 168 px, so
                // the width is 912 px and the height 912 × 0.75 = 684 px; with several images, 220
                // dp is 660 px at that density.
                if (imageCount <= 1) {
                    int widthPx = getResources().getDisplayMetrics().widthPixels;
                    int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
                    int imageWidth = widthPx - margin;
                    params.height = (int) (imageWidth * 0.75f);
                } else {
                    int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220, getResources().getDisplayMetrics());
                    params.height = height;
                }
                holder.imagesPager.setLayoutParams(params);

                // A recycled holder still carries the callback from its previous post on the same
                // pager; removing it first keeps old callbacks from piling up and acting on a
                // stale image count.
                if (holder.pageCallback != null) {
                    holder.imagesPager.unregisterOnPageChangeCallback(holder.pageCallback);
                }
                holder.pageCallback = new ViewPagerPageListener(DiscoverFragment.this, imageCount, holder);
                holder.imagesPager.registerOnPageChangeCallback(holder.pageCallback);
            } else {
                // Hiding the container here matters for recycled holders that last showed a post
                // with images.
                holder.imagesContainer.setVisibility(View.GONE);
            }

            // Posted to the content view so the task runs on a later UI-thread pass, after this
            // bind has set the new text, rather than during binding.
            holder.content.post(new LineCountVisibilityTask(holder));
        }

        @Override
        public int getItemCount() {
            return posts.size();
        }

        public class PostViewHolder extends RecyclerView.ViewHolder {
            public TextView authorName;
            public TextView title;
            public TextView content;
            public TextView date;
            public android.widget.LinearLayout viewMore;
            public FrameLayout imagesContainer;
            public ViewPager2 imagesPager;
            public TextView pageIndicator;
            /**
             * The callback currently registered on imagesPager, kept so the next bind of this
             * holder can unregister it.
             */
            public ViewPager2.OnPageChangeCallback pageCallback;

            public PostViewHolder(@NonNull View itemView) {
                super(itemView);
                authorName = itemView.findViewById(R.id.post_author);
                title = itemView.findViewById(R.id.post_title);
                content = itemView.findViewById(R.id.post_content);
                date = itemView.findViewById(R.id.post_date);
                viewMore = itemView.findViewById(R.id.post_view_more);
                ImageView authorAvatar = itemView.findViewById(R.id.author_avatar);
                imagesContainer = itemView.findViewById(R.id.post_images_container);
                imagesPager = itemView.findViewById(R.id.post_images_pager);
                pageIndicator = itemView.findViewById(R.id.post_page_indicator);
            }
        }
    }

    /**
     * Resets to page 1 and reloads. loadPosts returns early if a request is already running. Then
     * every tab is styled unselected, and only the matching one is styled selected. The category
     * is kept and sent with every page request.
     */
    public final void selectCategory(String category) {
        this.category = category;
        page = 1;
        loadPosts(true);

        hotTab.setBackgroundResource(R.drawable.category_unselected_bg);
        hotTab.setTextColor(getResources().getColor(R.color.colorPrimary));
        blackTechTab.setBackgroundResource(R.drawable.category_unselected_bg);
        blackTechTab.setTextColor(getResources().getColor(R.color.colorPrimary));
        experienceTab.setBackgroundResource(R.drawable.category_unselected_bg);
        experienceTab.setTextColor(getResources().getColor(R.color.colorPrimary));
        maintenanceTab.setBackgroundResource(R.drawable.category_unselected_bg);
        maintenanceTab.setTextColor(getResources().getColor(R.color.colorPrimary));
        companyTab.setBackgroundResource(R.drawable.category_unselected_bg);
        companyTab.setTextColor(getResources().getColor(R.color.colorPrimary));

        // A String switch throws NullPointerException on null, so category must be non-null; a
        // value matching no case leaves every tab styled unselected.
        switch (category) {
            case "hot":
                hotTab.setBackgroundResource(R.drawable.category_selected_bg);
                hotTab.setTextColor(getResources().getColor(R.color.white));
                break;
            case "black_tech":
                blackTechTab.setBackgroundResource(R.drawable.category_selected_bg);
                blackTechTab.setTextColor(getResources().getColor(R.color.white));
                break;
            case "experience":
                experienceTab.setBackgroundResource(R.drawable.category_selected_bg);
                experienceTab.setTextColor(getResources().getColor(R.color.white));
                break;
            case "maintenance":
                maintenanceTab.setBackgroundResource(R.drawable.category_selected_bg);
                maintenanceTab.setTextColor(getResources().getColor(R.color.white));
                break;
            case "company":
                companyTab.setBackgroundResource(R.drawable.category_selected_bg);
                companyTab.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    public final void loadPosts(boolean refresh) {
        if (loading) return;

        loading = true;

        String baseUrl = RetrofitClient.getBaseUrl();
        Log.d("DiscoverFragment", "开始请求API，Base URL: " + baseUrl);
        // Logs the query the request is meant to carry; before any tab is tapped the category
        // shows as "null" here.
        Log.d("DiscoverFragment", "请求路径: /api/posts?page=" + page + "&per_page=" + perPage + "&category=" + category);

        Observable<PostResponse> observable = apiService.getPosts(page, perPage, category);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Called on subscribe, before any result, so the disposable is stored
                        // before a response can arrive; the spinner shows only for a refresh,
                        // since load-more calls pass false.
                        postsDisposable = d;
                        if (refresh) {
                            swipeRefresh.setRefreshing(true);
                        }
                    }

                    @Override
                    public void onNext(PostResponse response) {
                        loading = false;
                        swipeRefresh.setRefreshing(false);

                        // A failed response or one without data only shows a toast: the list,
                        // hasMore and the empty view stay as they were.
                        if (response != null && response.isSuccess() && response.getData() != null) {
                            List<Post> newPosts = response.getData().getPosts();
                            PostResponse.Pagination pagination = response.getData().getPagination();

                            if (newPosts != null && !newPosts.isEmpty()) {
                                // Old posts are cleared only once new ones have arrived, so a
                                // refresh that returns posts replaces the list, while one
                                // returning none clears it below and shows the empty view.
                                if (refresh) {
                                    posts.clear();
                                }
                                posts.addAll(newPosts);
                                postAdapter.notifyDataSetChanged();
                                emptyView.setVisibility(View.GONE);

                                if (pagination != null) {
                                    hasMore = pagination.isHasNext();
                                }
                            } else {
                                // An empty page ends paging; on a load-more it leaves the shown
                                // posts untouched.
                                hasMore = false;
                                if (refresh) {
                                    posts.clear();
                                    postAdapter.notifyDataSetChanged();
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // Falls back to a fixed text when the response or its message is null.
                            String message = response != null && response.getMessage() != null
                                    ? response.getMessage()
                                    : "获取帖子失败";
                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        swipeRefresh.setRefreshing(false);

                        String errorMessage;
                        // Errors map to messages in this order: unknown host, timeout, then HTTP
                        // status; 404 gets its own text, 503 the server text, and 401 shows
                        // "HTTP错误: 401". Any other throwable gets the general network text.
                        if (e instanceof UnknownHostException) {
                            errorMessage = "网络连接失败，请检查网络设置";
                        } else if (e instanceof SocketTimeoutException) {
                            errorMessage = "请求超时，请重试";
                        } else if (e instanceof HttpException) {
                            int code = ((HttpException) e).code();
                            if (code == 404) {
                                errorMessage = "接口不存在，请联系管理员";
                            } else if (code >= 500) {
                                errorMessage = "服务器错误，请稍后重试";
                            } else {
                                errorMessage = "HTTP错误: " + code;
                            }
                        } else {
                            errorMessage = "网络错误，请检查网络连接";
                        }
                        Log.e("DiscoverFragment", "网络请求错误: " + e.getMessage());

                        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
