/*
 * Shows one feedback record in an AlertDialog when its row in the history list is tapped, building
 * the message from the item's type, status, submit time, content and optional reply. The type and
 * known status codes become the activity's localized strings, and the time goes through the
 * activity's formatDateTime.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.FeedbackActivity;
import com.cyrivo.blsmy01.network.ApiService;

/**
 * 点击反馈记录时弹出详情对话框。
 */
public final class FeedbackItemClickListener implements AdapterView.OnItemClickListener {
    public final FeedbackActivity activity;

    public FeedbackItemClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds a detail dialog for the tapped row. The position indexes historyAdapter.feedbackItems
     * directly, so that list must match what the list view shows.
     */
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        FeedbackActivity activity1 = activity;
        ApiService.FeedbackItem item = activity1.historyAdapter.feedbackItems.get(position);
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity1);
        alertBuilder.setTitle(item.getTitle());
        StringBuilder sb = new StringBuilder();
        sb.append("类型：");
        String type = item.getType();
        // Any type other than "app" or "web", null included, falls back to the "other" string.
        int resId = R.string.feedback_type_other;

        if ("app".equals(type)) {
            resId = R.string.feedback_type_app;
        } else if ("web".equals(type)) {
            resId = R.string.feedback_type_web;
        }

        sb.append(activity1.getString(resId));
        sb.append("\n\n");
        sb.append("状态：");

        // 未知状态直接显示原始值
        String status = item.getStatus();

        if ("pending".equals(status)) {
            status = activity1.getString(R.string.feedback_status_pending);
        } else if ("processing".equals(status)) {
            status = activity1.getString(R.string.feedback_status_processing);
        } else if ("resolved".equals(status)) {
            status = activity1.getString(R.string.feedback_status_resolved);
        }

        sb.append(status);
        sb.append("\n\n");
        sb.append("提交时间：");

        String date = item.getCreated_at();

        sb.append(activity1.formatDateTime(date));
        sb.append("\n\n");
        sb.append("详细描述：\n");
        sb.append(item.getContent());
        // The reply section is added only when the reply is neither null nor empty, so unanswered
        // feedback ends with the description.
        if (!TextUtils.isEmpty(item.getReply())) {
            sb.append("\n\n");
            sb.append("管理员回复：\n");
            sb.append(item.getReply());
        }
        alertBuilder.setMessage(sb.toString());
        // A null listener still lets the button close the dialog, since AlertDialog buttons
        // dismiss it by default.
        alertBuilder.setPositiveButton("确定", null);
        alertBuilder.show();
    }
}
