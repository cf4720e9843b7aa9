/*
 * Copies each observed Boolean straight into the home fragment's deviceConnected field; a null
 * value is stored as null, not as false.
 */
package app.massage.ui;

import java.util.Objects;

public final class BooleanFieldObserver implements androidx.lifecycle.Observer {
    public final HomeFragment2 fragment;

    @Override
    public final void onChanged(Object obj) {
        HomeFragment2 fragment = this.fragment;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(fragment);
        fragment.deviceConnected = bool;
    }

    public BooleanFieldObserver(HomeFragment2 fragment) {
        this.fragment = fragment;
    }
}
