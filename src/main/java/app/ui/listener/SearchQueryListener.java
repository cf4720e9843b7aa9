/*
 * Search box handler for the discover list. Typing does nothing, and submitting restarts at page 1
 * and reloads the posts.
 */
package app.ui.listener;

import android.widget.SearchView;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final DiscoverFragment listFragment;

    public SearchQueryListener(DiscoverFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override // android.widget.SearchView.OnQueryTextListener
    public boolean onQueryTextChange(String newText) {
        // Returning false lets the SearchView apply its default handling for text changes.
        return false;
    }

    @Override // android.widget.SearchView.OnQueryTextListener
    public boolean onQueryTextSubmit(String query) {
        DiscoverFragment discoverFragment = this.listFragment;
        discoverFragment.page = 1;
        discoverFragment.loadPosts(true);
        // Returning true marks the submit as handled, so SearchView starts no search action of its
        // own; the query argument is not read here.
        return true;
    }
}
