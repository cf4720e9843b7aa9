/*
 * Orders HeartRateRecord objects by ascending timestamp; Long.compare avoids the overflow that
 * subtracting two longs could produce.
 */
package app.manager;

import com.cyrivo.blsmy01.mvp.model.HeartRateRecord;

import java.util.Comparator;

public final class HeartRateTimestampComparator implements Comparator {
    public HeartRateTimestampComparator() {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return Long.compare(((HeartRateRecord) obj).getTimestamp(), ((HeartRateRecord) obj2).getTimestamp());
    }
}
