/*
 * Runs a chat screen with a remote assistant. initData seeds a welcome line. sendMessage appends
 * the user's text and a loading placeholder to the shared messages list, then posts a ChatRequest
 * through ApiService on an IO thread. The result or error is delivered on the main thread to
 * ChatResponseConsumer or AIChatErrorConsumer. The adapter reads the same list instance the
 * activity changes, so each append is followed by notifyDataSetChanged and a posted scroll.
 * Listener objects receive the activity itself and use its public members, and all request
 * subscriptions are collected in one CompositeDisposable that onDestroy disposes.
 */
package com.cyrivo.blsmy01.mvp.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.databinding.ActivityAiChatBinding;
import com.cyrivo.blsmy01.network.ApiService;
import com.cyrivo.blsmy01.network.RetrofitClient;

import app.base.BaseBindingActivity;
import app.ui.listener.AIChatEditorActionListener;
import app.ui.listener.AIChatErrorConsumer;
import app.ui.listener.AIChatCloseListener;
import app.ui.listener.AIChatScrollTask;
import app.ui.listener.AIChatSendClick;
import app.ui.listener.AiChatSuggestionClickListener;
import app.ui.listener.ChatResponseConsumer;
import app.ui.listener.OrderStatusClickListener;
import app.ui.listener.PriceQueryClick;
import app.ui.listener.ReturnGoodsClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * AI聊天界面Activity
 * 实现与智能客服的聊天交互功能
 */
public class AIChatActivity extends BaseBindingActivity<ActivityAiChatBinding> {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecyclerView chatRecyclerView;
    public AiChatAdapter chatAdapter;
    /**
     * This same list instance is handed to AiChatAdapter in initView, so adding to it and calling
     * notifyDataSetChanged is how the screen updates; assigning a new list object here would leave
     * the adapter showing the old one.
     */
    public List<AiChatMessage> messages = new ArrayList<>();

    // 后端接口服务
    public ApiService apiService;

    // 当前会话标识
    public String sessionId;
    /**
     * Together with sessionId, set to fresh random UUIDs in initData, so each new instance of this
     * screen starts a separate session and user identity for the backend.
     */
    public String userId;
    /**
     * Collects every chat request subscription so onDestroy can dispose them together, which stops
     * the response and error consumers from being called after the screen is destroyed.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    // 时间格式化（显示聊天时间）
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);


    /**
     * Calls chatAdapter and scrollToBottom, so it relies on initView having already created the
     * adapter and assigned chatRecyclerView.
     */
    @Override
    public void initData() {
        // 获取接口服务
        apiService = RetrofitClient.getInstance().getApiService();

        // 初始化会话ID和用户ID（使用UUID生成唯一标识）
        sessionId = UUID.randomUUID().toString();
        userId = UUID.randomUUID().toString();

        // 添加欢迎消息
        String welcomeMessage = "您好！我是示例智能客服，很高兴为您服务。请问有什么可以帮助您的？";
        // Type 1 marks an AI message and loading is false, so the adapter shows the real text with
        // the current HH:mm time.
        AiChatMessage welcomeMsg = new AiChatMessage(welcomeMessage, 1, false, currentTime());
        messages.add(welcomeMsg);
        chatAdapter.notifyDataSetChanged();
        scrollToBottom();
    }

    @Override
    public void initView() {
        // Creates the list and adapter; this must happen before initData, sendMessage or
        // scrollToBottom touch chatAdapter or chatRecyclerView.
        chatRecyclerView = binding.rvChatMessages;

        // 设置RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        // Orientation 1 is vertical. Stacking from the end keeps a short conversation pinned to
        // the bottom, like a chat log.
        layoutManager.setStackFromEnd(true); // 从底部开始显示列表
        chatRecyclerView.setLayoutManager(layoutManager);

        // 初始化适配器
        chatAdapter = new AiChatAdapter(messages);
        chatRecyclerView.setAdapter(chatAdapter);
    }

    /**
     * 发送消息（调用智能客服API）
     */
    public final void sendMessage() {
        // Text is trimmed first, so whitespace-only input counts as empty: nothing is sent and the
        // field keeps its contents.
        String messageText = binding.etMessage.getText().toString().trim();
        if (messageText.isEmpty()) return;

        // 添加用户消息到聊天列表
        AiChatMessage userMsg = new AiChatMessage(messageText, 0, false, currentTime());
        // The user message is added and shown before the input is cleared and before the request
        // starts, so it appears at once, whatever the network does.
        messages.add(userMsg);
        chatAdapter.notifyDataSetChanged();
        scrollToBottom();

        // 清空输入框
        binding.etMessage.setText("");

        // 添加AI加载中消息（占位）
        AiChatMessage loadingMsg = new AiChatMessage("", 1, true, "");
        // The placeholder has loading=true with empty text and time, and it comes after the user
        // message, so it is the last item while the request is in flight.
        messages.add(loadingMsg);
        chatAdapter.notifyDataSetChanged();
        scrollToBottom();

        // 构建请求参数
        ApiService.ChatRequest request = new ApiService.ChatRequest(
                messageText, userId, sessionId);

        // 调用API发送消息
        disposables.add(apiService.sendChatMessage(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ChatResponseConsumer(this),
                        new AIChatErrorConsumer(this)
                ));
    }

    /**
     * Each listener is built with this activity. The four suggestion buttons each get their own
     * listener class.
     */
    @Override
    public void initListener() {
        // 设置发送按钮点击事件
        binding.ivSend.setOnClickListener(new AIChatSendClick(this));

        // 设置返回按钮点击事件
        binding.ivBack.setOnClickListener(new AIChatCloseListener(this));

        // 设置输入框回车键监听，回车发送消息
        binding.etMessage.setOnEditorActionListener(new AIChatEditorActionListener(this));

        // 设置推荐消息点击事件
        binding.btnPriceQuery.setOnClickListener(new PriceQueryClick(this));
        binding.btnOrderStatus.setOnClickListener(new OrderStatusClickListener(this));
        binding.btnReturn.setOnClickListener(new ReturnGoodsClickListener(this));
        binding.btnPromotion.setOnClickListener(new AiChatSuggestionClickListener(this));
    }

    /**
     * 获取当前时间字符串（如14:30）
     */
    public final String currentTime() {
        // Formats the current time with the shared HH:mm formatter, for example 14:30.
        // SimpleDateFormat is not thread-safe, so calls should stay on one thread.
        return timeFormat.format(new Date());
    }

    /**
     * 滚动到底部（显示最新消息）
     */
    public final void scrollToBottom() {
        // Posting queues AIChatScrollTask on the view's message queue, so it runs after the
        // current call returns rather than in the middle of the adapter update.
        chatRecyclerView.post(new AIChatScrollTask(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    // -------------------------- 内部类（消息模型和适配器） --------------------------
    /**
     * 消息模型（区分用户/AI消息）
     */
    public static class AiChatMessage {
        public String text;       // 消息内容
        /**
         * Type also serves as the RecyclerView view type: 0 selects the user bubble layout, any
         * other value the AI layout.
         */
        public int type;          // 0=用户，1=AI
        public boolean loading;   // 是否为加载中状态
        public String time;       // 消息时间

        public AiChatMessage(String text, int type, boolean loading, String time) {
            this.text = text;
            this.type = type;
            this.loading = loading;
            this.time = time;
        }
    }

    /**
     * 聊天适配器（适配用户/AI不同样式的气泡）
     */
    public static class AiChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<AiChatMessage> messages;

        public AiChatAdapter(List<AiChatMessage> messages) {
            this.messages = messages;
        }

        @Override
        public int getItemViewType(int position) {
            // Returns the message type unchanged, which onCreateViewHolder uses to pick the
            // layout.
            return messages.get(position).type;
        }

        public class UserViewHolder extends RecyclerView.ViewHolder {
            public TextView messageText;
            public TextView timeText;

            public UserViewHolder(View itemView) {
                super(itemView);
                messageText = itemView.findViewById(R.id.tv_user_message);
                timeText = itemView.findViewById(R.id.tv_user_time);
            }
        }

        public class AiViewHolder extends RecyclerView.ViewHolder {
            public TextView messageText;
            public TextView timeText;

            public AiViewHolder(View itemView) {
                super(itemView);
                messageText = itemView.findViewById(R.id.tv_ai_message);
                timeText = itemView.findViewById(R.id.tv_ai_time);
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Only 0 gets the user layout. Every other type, including unexpected values, falls
            // through to the AI layout.
            if (viewType == 0) { // 用户消息
                View view = inflater.inflate(R.layout.item_chat_user, parent, false);
                return new UserViewHolder(view);
            } else { // AI消息
                View view = inflater.inflate(R.layout.item_chat_ai, parent, false);
                return new AiViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AiChatMessage message = messages.get(position);

            if (holder instanceof UserViewHolder) {
                UserViewHolder userHolder = (UserViewHolder) holder;
                userHolder.messageText.setText(message.text);
                userHolder.timeText.setText(message.time);
            } else if (holder instanceof AiViewHolder) {
                AiViewHolder aiHolder = (AiViewHolder) holder;
                // A loading entry shows the thinking text with a blank time, ignoring its own
                // empty text and time fields.
                if (message.loading) {
                    aiHolder.messageText.setText("正在思考...");
                    aiHolder.timeText.setText("");
                } else {
                    aiHolder.messageText.setText(message.text);
                    aiHolder.timeText.setText(message.time);
                }
            }
        }
    }
}
