/*
 * Runs a two-tab feedback screen. The submit tab sends a title, content, type and picked images as
 * one multipart request. The history tab shows earlier feedback, fetched 20 per page with a bearer
 * token. imagePaths backs the image grid: picked file paths come first, followed by an empty
 * string that draws the add tile. Paging is driven by currentPage, totalPages and loadingMore,
 * which the scroll listener reads and changes before each load. Requests run on the IO scheduler
 * and deliver on the main thread, and each subscription goes into disposables, which onDestroy
 * disposes. Picking an image takes two steps: the permission result for request 1002 starts a
 * gallery pick with request 1001, and the result of that pick inserts the chosen file path.
 */
package com.cyrivo.blsmy01.mvp.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.databinding.ActivityFeedbackBinding;
import com.cyrivo.blsmy01.network.ApiService;
import com.cyrivo.blsmy01.network.RetrofitClient;

import app.base.BaseBindingActivity;
import app.util.TextHelper;
import app.manager.UserSession;
import app.ui.listener.FeedbackErrorConsumer;
import app.ui.listener.FeedbackImagePickListener;
import app.ui.listener.FeedbackItemClickListener;
import app.ui.listener.FeedbackListConsumer;
import app.ui.listener.FeedbackLoadErrorConsumer;
import app.ui.listener.FeedbackRefreshListener;
import app.ui.listener.FeedbackSubmitConsumer;
import app.ui.listener.ImageRemoveClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedbackActivity extends BaseBindingActivity<ActivityFeedbackBinding> implements View.OnClickListener {
    /**
     * Paths of the picked images in the order they were picked. When present, the empty string is
     * always the last entry and draws the add tile. initView seeds that entry, so the grid starts
     * with only the add tile.
     */
    public List<String> imagePaths = new ArrayList<>();
    public FeedbackImageAdapter imageAdapter;
    public FeedbackHistoryAdapter historyAdapter;
    public ApiService apiService;
    public UserSession tokenStore;
    /**
     * Holds every request subscription so that onDestroy can cancel all of them in one call.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Page number sent to getFeedbackList, counted from 1. Switching to the history tab resets it
     * to 1, and the scroll listener raises it by one for each further page.
     */
    public int currentPage = 1;
    /**
     * Upper bound for paging. Because it starts at 1, the scroll listener requests no page beyond
     * the first until this value is raised.
     */
    public int totalPages = 1;
    /**
     * Set by the scroll listener before it requests a page, so that further scroll callbacks
     * cannot start a second load of the same kind. The no-token path of loadFeedbackList clears
     * it.
     */
    public boolean loadingMore = false;

    /**
     * Grid adapter over imagePaths. An empty path draws the add tile with the delete icon hidden;
     * any other path is decoded from disk and shown with a visible delete icon.
     */
    public class FeedbackImageAdapter extends BaseAdapter {
        public final FeedbackActivity activity = FeedbackActivity.this;

        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public Object getItem(int position) {
            return imagePaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A new row is inflated only when there is no recycled view to reuse.
                convertView = getLayoutInflater().inflate(R.layout.item_image_upload, parent, false);
            }
            
            ImageView ivImage = convertView.findViewById(R.id.iv_image);
            ImageView ivDelete = convertView.findViewById(R.id.iv_delete);
            
            String path = imagePaths.get(position);
            if (TextUtils.isEmpty(path)) {
                // 显示添加按钮
                ivImage.setImageResource(R.drawable.ic_add_image);
                ivImage.setBackgroundResource(R.drawable.add_image_bg);
                ivDelete.setVisibility(View.GONE);
            } else {
                // 显示图片
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap != null) {
                    ivImage.setImageBitmap(bitmap);
                }
                ivImage.setBackgroundResource(R.drawable.image_border);
                ivDelete.setVisibility(View.VISIBLE);
            }
            
            // The listener is set again on every bind, because a recycled view still carries the
            // listener for its previous position.
            ivDelete.setOnClickListener(new ImageRemoveClickListener(this, position));
            return convertView;
        }
    }

    /**
     * List adapter for feedback fetched from the API. It starts empty, and every row shows a
     * title, a localized type, a status and a reformatted creation time.
     */
    public class FeedbackHistoryAdapter extends BaseAdapter {
        public List<ApiService.FeedbackItem> feedbackItems = new ArrayList<>();
        
        @Override
        public int getCount() {
            return feedbackItems.size();
        }

        @Override
        public Object getItem(int position) {
            return feedbackItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_feedback, parent, false);
            }
            
            TextView tvTitle = convertView.findViewById(R.id.tv_title);
            TextView tvType = convertView.findViewById(R.id.tv_type);
            TextView tvStatus = convertView.findViewById(R.id.tv_status);
            TextView tvDate = convertView.findViewById(R.id.tv_date);
            
            ApiService.FeedbackItem item = feedbackItems.get(position);
            
            tvTitle.setText(item.getTitle());
            
            // 设置类型文本
            String type = item.getType();
            // Comparing from the literal side means a null type causes no exception; null and any
            // unknown type fall through to the "other" label.
            if ("app".equals(type)) {
                tvType.setText(getString(R.string.feedback_type_app));
            } else if ("web".equals(type)) {
                tvType.setText(getString(R.string.feedback_type_web));
            } else {
                tvType.setText(getString(R.string.feedback_type_other));
            }
            
            // 设置状态文本
            String status = item.getStatus();
            // The three known statuses get localized labels; any other value is shown exactly as
            // received.
            if ("pending".equals(status)) {
                tvStatus.setText(getString(R.string.feedback_status_pending));
            } else if ("processing".equals(status)) {
                tvStatus.setText(getString(R.string.feedback_status_processing));
            } else if ("resolved".equals(status)) {
                tvStatus.setText(getString(R.string.feedback_status_resolved));
            } else {
                tvStatus.setText(status);
            }
            
            // 格式化日期
            String createdAt = item.getCreated_at();
            // For example, an input of the form yyyy-MM-ddTHH:mm:ss appears as yyyy-MM-dd HH:mm,
            // without the seconds.
            tvDate.setText(formatDateTime(createdAt));
            
            return convertView;
        }
    }

    @Override
    public void initView() {
        // Seeds the add tile so that the grid has one cell to tap before any image is picked.
        imagePaths.add("");
        
        imageAdapter = new FeedbackImageAdapter();
        binding.gvImages.setAdapter(imageAdapter);

        historyAdapter = new FeedbackHistoryAdapter();
        binding.lvHistory.setAdapter(historyAdapter);
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(this);
        binding.tabSubmit.setOnClickListener(this);
        binding.tabHistory.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);

        binding.gvImages.setOnItemClickListener(new FeedbackImagePickListener(this));
        binding.srlHistory.setOnRefreshListener(new FeedbackRefreshListener(this));
        binding.lvHistory.setOnItemClickListener(new FeedbackItemClickListener(this));
        binding.lvHistory.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires once the last row is visible. For example, with firstVisibleItem 15,
                // visibleItemCount 5 and totalItemCount 20, the sum is 20, which is at least 20.
                // The totalItemCount > 0 check stops an empty list from counting as scrolled to
                // the end.
                if (!loadingMore && totalItemCount > 0 && (firstVisibleItem + visibleItemCount) >= totalItemCount) {
                    if (currentPage < totalPages) {
                        // The flag is set before the page number is raised and the request is
                        // made, so repeated onScroll calls while the request is pending do not
                        // request more pages.
                        loadingMore = true;
                        currentPage++;
                        loadFeedbackList();
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        apiService = RetrofitClient.getInstance().getApiService();
        tokenStore = new UserSession(this);
        
        // The first page is requested as soon as the screen starts, before the history tab is
        // opened.
        loadFeedbackList();
    }

    /**
     * Requests page currentPage, 20 items at a time, with a Bearer authorization header. With no
     * stored token it makes no request: it stops the refresh spinner, clears loadingMore so that a
     * later scroll can try again, and asks the user to log in.
     */
    public final void loadFeedbackList() {
        String token = tokenStore.getAccessToken();
        // Logs only whether a token exists, never its value.
        Log.d("FeedbackActivity", "loadFeedbackList - token: " + (TextUtils.isEmpty(token) ? "EMPTY" : "exists"));
        
        if (TextUtils.isEmpty(token)) {
            if (binding.srlHistory.isRefreshing()) {
                binding.srlHistory.setRefreshing(false);
            }
            loadingMore = false;
            showToast("请先登录");
            return;
        }
        
        String authorization = "Bearer " + token;
        
        Log.d("FeedbackActivity", "loadFeedbackList - page: " + currentPage);
        
        Disposable disposable = apiService.getFeedbackList(authorization, currentPage, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new FeedbackListConsumer(this),
                        new FeedbackLoadErrorConsumer(this)
                );
        disposables.add(disposable);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tab_submit) {
            // 切换到提交标签
            binding.tvTabSubmit.setTextColor(getResources().getColor(R.color.colorPrimary));
            binding.tvTabSubmit.setTypeface(null, android.graphics.Typeface.BOLD);
            binding.tvTabHistory.setTextColor(getResources().getColor(R.color.colorTextSecondary));
            binding.tvTabHistory.setTypeface(null, android.graphics.Typeface.NORMAL);
            binding.svSubmit.setVisibility(View.VISIBLE);
            binding.llHistory.setVisibility(View.GONE);
            binding.llSubmitButton.setVisibility(View.VISIBLE);  // 显示提交按钮
        } else if (id == R.id.tab_history) {
            // 切换到历史标签
            binding.tvTabHistory.setTextColor(getResources().getColor(R.color.colorPrimary));
            binding.tvTabHistory.setTypeface(null, android.graphics.Typeface.BOLD);
            binding.tvTabSubmit.setTextColor(getResources().getColor(R.color.colorTextSecondary));
            binding.tvTabSubmit.setTypeface(null, android.graphics.Typeface.NORMAL);
            binding.svSubmit.setVisibility(View.GONE);
            binding.llHistory.setVisibility(View.VISIBLE);
            binding.llSubmitButton.setVisibility(View.GONE);  // 隐藏提交按钮
            
            // Every switch to the history tab goes back to the first page before loading.
            currentPage = 1;
            loadFeedbackList();
        } else if (id == R.id.btn_submit) {
            // 提交反馈
            String type = "other";
            if (binding.rbApp.isChecked()) {
                type = "app";
            } else if (binding.rbWeb.isChecked()) {
                type = "web";
            }
            
            String title = TextHelper.readText(binding.etTitle);
            String content = TextHelper.readText(binding.etContent);
            
            // Both checks run before the button is disabled, so a failed check leaves the form
            // ready to submit again.
            if (TextUtils.isEmpty(title)) {
                showToast(getString(R.string.feedback_error_title));
                return;
            }
            
            if (TextUtils.isEmpty(content)) {
                showToast(getString(R.string.feedback_error_content));
                return;
            }
            
            // 禁用提交按钮，防止重复提交
            binding.btnSubmit.setEnabled(false);
            showToast("提交中...");
            
            // 准备表单数据
            List<MultipartBody.Part> parts = new ArrayList<>();
            
            // 添加文本字段
            parts.add(MultipartBody.Part.createFormData("title", null, 
                    RequestBody.create(MediaType.parse("text/plain"), title)));
            // The text fields are sent as text/plain form parts with no file name.
            parts.add(MultipartBody.Part.createFormData("content", null, 
                    RequestBody.create(MediaType.parse("text/plain"), content)));
            parts.add(MultipartBody.Part.createFormData("type", null, 
                    RequestBody.create(MediaType.parse("text/plain"), type)));
            
            // 添加图片（跳过空的添加按钮项）
            for (int i = 0; i < imagePaths.size(); i++) {
                String imagePath = imagePaths.get(i);
                if (!TextUtils.isEmpty(imagePath)) {
                    File imageFile = new File(imagePath);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imageFile);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("screenshots", imageFile.getName(), requestFile);
                    parts.add(body);
                }
            }
            
            // 发送请求
            String authorization = "Bearer " + tokenStore.getAccessToken();
            // The parts are passed to the call as an array, with the text fields first and the
            // images after them in grid order.
            Disposable disposable = apiService.submitFeedback(authorization, parts.toArray(new MultipartBody.Part[0]))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new FeedbackSubmitConsumer(this),
                            new FeedbackErrorConsumer(this)
                    );
            disposables.add(disposable);
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Parses a zone-less date and time and rewrites it to minute precision. Null or empty input
     * returns "", and text that cannot be parsed is returned unchanged. parse(String) reads only
     * from the start of the text, so trailing text such as fractional seconds or a zone suffix is
     * ignored rather than converted. For example, "...T14:07:09.123Z" becomes "... 14:07".
     */
    public final String formatDateTime(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return "";
        }
        
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            Date date = inputFormat.parse(dateTime);
            if (date != null) {
                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                return outputFormat.format(date);
            }
        } catch (ParseException e) {
            Log.e("FeedbackActivity", "formatDateTime error: " + e.getMessage());
        }
        
        return dateTime;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here cancels pending requests, so their consumers do not run after the screen
        // is gone.
        disposables.dispose();
    }


    /**
     * Handles the gallery pick started with request 1001. The chosen URI is turned into a file
     * path through the MediaStore DATA column. If no path can be found, the grid is left
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data != null) {
                Uri selectedImage = data.getData();
                
                // 获取图片路径
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                String picturePath = null;
                if (cursor != null) {
                    try {
                        int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        if (columnIndex >= 0 && cursor.moveToFirst()) {
                            picturePath = cursor.getString(columnIndex);
                        }
                    } finally {
                        cursor.close();
                    }
                }
                
                if (picturePath != null) {
                    // 在末尾的添加按钮之前插入所选图片
                    imagePaths.add(imagePaths.size() - 1, picturePath);
                    
                    // 列表少于9项时，确保末尾保留添加按钮
                    if (imagePaths.size() < 9 && !imagePaths.get(imagePaths.size() - 1).isEmpty()) {
                        imagePaths.add("");
                    } else if (imagePaths.size() >= 9) {
                        // 移除末尾的空字符串
                        imagePaths.remove(imagePaths.size() - 1);
                    }
                    
                    imageAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 1002 is the gallery permission request. Only the first grant result is checked.
        // Once permission is granted, the pick starts with request 1001, whose result
        // onActivityResult handles.
        if (requestCode == 1002) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, 1001);
            } else {
                showToast("需要读取相册权限");
            }
        }
    }
}
