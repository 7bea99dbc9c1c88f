// Stand-in for PictureSelector's demo FullyGridLayoutManager (not served): a GridLayoutManager, which
// already measures all its rows when the RecyclerView wraps its content.
package pictureselector.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class FullyGridLayoutManager extends GridLayoutManager {
    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
