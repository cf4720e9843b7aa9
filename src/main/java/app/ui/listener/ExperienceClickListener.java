/*
 * Switches the discover page to its experience category by passing the fixed key "experience" to
 * the owner's selectCategory.
 */
package app.ui.listener;

/**
 * 发现页「体验」分类按钮的点击监听。
 */
public final class ExperienceClickListener implements android.view.View.OnClickListener {

    private final DiscoverFragment owner;

    public ExperienceClickListener(DiscoverFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View v) {
        owner.selectCategory("experience");
    }
}
