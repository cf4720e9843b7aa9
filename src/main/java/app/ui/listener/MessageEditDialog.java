/*
 * Dialog for editing a message with a 100-character guide. onCreate inflates dialog_message_edit,
 * fills in any preset text, and refreshes a counter in the form n/100 on each edit; the counter
 * turns red past 100. When the dialog is dismissed by any route, cancel included, the current text
 * is passed to listener if one has been set.
 */
package app.ui.listener;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrivo.blsmy01.R;

import androidx.appcompat.app.AlertDialog;

/**
 * 留言输入对话框
 * 
 * 继承自Dialog，用于输入留言内容
 * 
 * 主要功能：
 * 1. 显示留言输入框
 * 2. 显示字符计数
 * 3. 超过100字符时计数显示为红色
 */
public class MessageEditDialog extends Dialog {
    public Context context;                    // 上下文
    public String text;                        // 预填充的留言内容

    public EditText input;                     // 留言输入框
    public TextView counter;                   // 字符计数显示
    /**
     * Assign this before the dialog is dismissed; with a null listener the edited text is dropped.
     */
    public OnMessageConfirmListener listener;  // 回调

    /**
     * 回调接口
     */
    public interface OnMessageConfirmListener {
        /**
         * Receives the full text as it stands at dismissal.
         */
        void onMessageConfirm(String message);
    }

    /**
     * 构造函数
     * 
     * @param context 上下文
     * @param text 预填充的留言内容
     */
    public MessageEditDialog(Context context, String text) {
        super(context);
        this.context = context;
        this.text = text;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 解析对话框主题并获取布局填充器（结果未使用）
        Context ctx = new AlertDialog.Builder(context).getContext();
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = View.inflate(context, R.layout.dialog_message_edit, null);

        input = contentView.findViewById(R.id.et_message);
        counter = contentView.findViewById(R.id.tv_char_count);

        // setText runs before the watcher is attached, so the counter is updated by hand here;
        // with null text this method does not set the counter.
        if (text != null) {
            input.setText(text);
            updateCharCount(text.length());
        }

        // 添加文本变化监听器
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 文本变化时更新字符计数
                updateCharCount(s.length());
            }
        });

        // Closing the dialog hands the edited text back to the listener.
        setOnDismissListener(d -> { if (listener != null) listener.onMessageConfirm(input.getText().toString()); });

        setContentView(contentView);
    }

    /**
     * 更新字符计数显示
     * 
     * @param length 当前字符数量
     */
    public final void updateCharCount(int length) {
        // Example: 100 characters shows 100/100 in gray, while 101 shows 101/100 in red.
        counter.setText(length + "/100");
        // 超过100字符时显示红色
        int color = (length > 100) ? android.R.color.holo_red_dark : android.R.color.darker_gray;
        counter.setTextColor(context.getColor(color));
    }
}
