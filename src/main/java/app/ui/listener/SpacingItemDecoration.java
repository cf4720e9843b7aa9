/*
 * Gives each RecyclerView item equal left and right spacing and half a spacing between rows, with
 * one and a half spacings above the first item and below the last.
 */
package app.ui.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        // 获取 ViewHolder 的当前位置
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        // A missing holder yields NO_POSITION (-1), which matches the last-item test only when the
        // item count is 0.
        int position = holder != null ? holder.getAdapterPosition() : RecyclerView.NO_POSITION;
        
        int itemCount = state.getItemCount();
        
        int currentSpacing = this.spacing;
        
        // 设置左右间距
        rect.left = currentSpacing;
        rect.right = currentSpacing;
        
        // 第一个元素的顶部间距
        if (position == 0) {
            // 额外的 spacing / 2 作为间距加到原 spacing 上
            rect.top = currentSpacing + (currentSpacing / 2);
        }
        
        // 设置底部间距 (最后一个元素)
        if (position == itemCount - 1) {
            // 额外的 spacing / 2 作为间距加到原 spacing 上
            rect.bottom = currentSpacing + (currentSpacing / 2);
        } else {
            // 非最后一个元素的底部间距
            rect.bottom = currentSpacing / 2;
        }
    }

    public SpacingItemDecoration(DeviceCenterFragment deviceCenterFragment, int i) {
        super();
        this.spacing = i;
    }
}
