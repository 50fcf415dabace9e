// Stand-in for androidx.window's WindowBackend: reports the fold features of an activity's window.
package unnamed;

import android.content.Context;
import java.util.List;

public interface WindowBackend {
    List<FoldFeature> features(Context context);
}
