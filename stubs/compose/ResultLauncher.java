// Stand-in for androidx.activity's ActivityResultLauncher. A permission request answers at once
// when the permission is held; otherwise the activity asks, and its onRequestPermissionsResult
// hands the answer back through deliver.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import java.util.HashMap;
import java.util.Map;

public final class ResultLauncher {
    private static final Map<Integer, ResultLauncher> waiting = new HashMap<>();
    private static int nextCode = 1000;

    final ResultContract contract;
    final Context context;
    SuspendPredicate callback;

    ResultLauncher(ResultContract contract, Context context) {
        this.contract = contract;
        this.context = context;
    }

    public void launch(Object input) {
        if (contract.kind != ResultContract.REQUEST_PERMISSION) {
            throw new UnsupportedOperationException("contract " + contract.kind);
        }
        String permission = (String) input;
        if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            callback.invoke(Boolean.TRUE);
        } else if (context instanceof Activity) {
            int code = nextCode++;
            waiting.put(code, this);
            ((Activity) context).requestPermissions(new String[] {permission}, code);
        } else {
            callback.invoke(Boolean.FALSE);
        }
    }

    /** Hands a permission answer to the launcher that asked; false when none did. */
    public static boolean deliver(int requestCode, int[] grantResults) {
        ResultLauncher launcher = waiting.remove(requestCode);
        if (launcher == null) {
            return false;
        }
        launcher.callback.invoke(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        return true;
    }
}
