// Stand-in for Compose's UriHandler: opens a web address with the app that handles it.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class UriOpener {
    private final Context context;

    public UriOpener(Context context) {
        this.context = context;
    }

    public void openUri(String uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
