/*
 * Shared comparator that orders PostImage objects by ascending getOrderIndex, so 2 comes before 5;
 * Integer.compare avoids the overflow a subtraction could hit, and any non-PostImage argument
 * throws ClassCastException.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.model.PostImage;

import java.util.Comparator;

public final class PostImageOrderComparator2 implements Comparator {
    public static final PostImageOrderComparator2 INSTANCE = new PostImageOrderComparator2();

    @Override
    public final int compare(Object obj, Object obj2) {
        PostImage image = (PostImage) obj;
        PostImage image2 = (PostImage) obj2;
        int defaultViewType = DiscoverFragment.DEFAULT_VIEW_TYPE;
        return Integer.compare(image.getOrderIndex(), image2.getOrderIndex());
    }
}
