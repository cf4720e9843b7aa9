/*
 * Sorts post images by ascending order index, with one shared stateless INSTANCE for reuse.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.model.PostImage;

import java.util.Comparator;

public final class PostImageOrderComparator implements Comparator {
    public static final PostImageOrderComparator INSTANCE = new PostImageOrderComparator();

    public PostImageOrderComparator() {
    }

    @Override
    public final int compare(Object first, Object second) {
        // The raw Comparator accepts any Object, so anything other than a PostImage fails this
        // cast with ClassCastException.
        PostImage firstImage = (PostImage)first;
        PostImage secondImage = (PostImage)second;
        int firstIndex = firstImage.getOrderIndex();
        int secondIndex = secondImage.getOrderIndex();
        return Integer.compare(firstIndex, secondIndex);
    }
}
