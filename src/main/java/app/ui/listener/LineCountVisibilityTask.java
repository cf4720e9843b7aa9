/*
 * Shows a post's "view more" control only when its content text spans more than two lines, reading
 * the line count from the holder's TextView when the task runs.
 */
package app.ui.listener;

public final class LineCountVisibilityTask implements Runnable {
    public final DiscoverFragment.PostAdapter.PostViewHolder holder;

    public LineCountVisibilityTask(DiscoverFragment.PostAdapter.PostViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        DiscoverFragment.PostAdapter.PostViewHolder expandableTextHolder = LineCountVisibilityTask.this.holder;
        int lineCount = expandableTextHolder.content.getLineCount();
        // 0 and 8 are View.VISIBLE and View.GONE, so two lines or fewer removes the control from
        // layout.
        expandableTextHolder.viewMore.setVisibility(lineCount > 2 ? 0 : 8);
    }
}
