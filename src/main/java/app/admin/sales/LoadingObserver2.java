/*
 * Shows the user-management progress bar while loading is true (0, View.VISIBLE) and removes it
 * when false (8, View.GONE); null values are ignored.
 */
package app.admin.sales;

import androidx.lifecycle.Observer;

public class LoadingObserver2 implements Observer<Boolean> {
    public final UserManagementFragment fragment;

    public LoadingObserver2(UserManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Boolean isLoading) {
        if (isLoading != null) {
            this.fragment.binding.progressBar.setVisibility(isLoading.booleanValue() ? 0 : 8);
        }
    }
}
