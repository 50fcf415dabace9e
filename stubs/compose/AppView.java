// Stand-in for Compose's AndroidComposeView, the android.view.View that hosts composed content.
package unnamed;

import android.content.Context;
import android.view.View;

public class AppView extends View {
    public AppView(Context context) {
        super(context);
    }
}
