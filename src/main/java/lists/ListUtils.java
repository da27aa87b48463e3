package lists;

import java.util.ArrayList;
import java.util.List;

/** The suggestions a bid screen offers for its digit field: the allowed values. */
public final class ListUtils {

    private ListUtils() {
    }

    /** The allowed values, less the given one. */
    public static List<String> toAdapterList(ArrayList<String> values, String excluded) {
        List<String> list = new ArrayList<>(values);
        list.remove(excluded);
        return list;
    }
}
