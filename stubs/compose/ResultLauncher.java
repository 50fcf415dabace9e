// Stand-in for androidx.activity's ActivityResultLauncher (of its input type I). A permission request answers at once
// when the permissions are held; otherwise the activity asks, and its onRequestPermissionsResult
// hands the answer back through deliver. A document request starts the activity's picker, and
// onActivityResult hands the Uri back through deliverContent.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ResultLauncher<I> {
    private static final Map<Integer, ResultLauncher> waiting = new HashMap<>();
    private static int nextCode = 1000;

    final ResultContract contract;
    final Context context;
    SuspendPredicate callback;
    /** androidx.activity's registry of the launcher and its key there (the stand-in keeps its own). */
    final ResultRegistry registry = new ResultRegistry();
    String key = "";

    ResultLauncher(ResultContract contract, Context context) {
        this.contract = contract;
        this.context = context;
    }

    public void launch(Object input) {
        if (contract.kind == ResultContract.GET_CONTENT) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType((String) input);
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, waitForAnswer());
            } else {
                callback.invoke(null);
            }
            return;
        }
        String[] permissions = contract.kind == ResultContract.REQUEST_PERMISSIONS ? (String[]) input : new String[] {(String) input};
        int[] held = new int[permissions.length];
        boolean all = true;
        for (int i = 0; i < permissions.length; i++) {
            held[i] = context.checkSelfPermission(permissions[i]);
            all &= held[i] == PackageManager.PERMISSION_GRANTED;
        }
        if (all) {
            answer(permissions, held);
        } else if (context instanceof Activity) {
            ((Activity) context).requestPermissions(permissions, waitForAnswer());
        } else {
            answer(permissions, held);
        }
    }

    /** A new request code, under which this launcher waits for the activity's answer. */
    private int waitForAnswer() {
        int code = nextCode++;
        waiting.put(code, this);
        return code;
    }

    /** RequestPermission answers whether the one permission is granted; RequestMultiplePermissions a map of each. */
    private void answer(String[] permissions, int[] grantResults) {
        if (contract.kind == ResultContract.REQUEST_PERMISSIONS) {
            Map<String, Boolean> granted = new LinkedHashMap<>();
            for (int i = 0; i < permissions.length; i++) {
                granted.put(permissions[i], i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED);
            }
            callback.invoke(granted);
        } else {
            callback.invoke(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    /** Hands a permission answer to the launcher that asked; false when none did. */
    public static boolean deliver(int requestCode, String[] permissions, int[] grantResults) {
        ResultLauncher launcher = waiting.remove(requestCode);
        if (launcher == null) {
            return false;
        }
        launcher.answer(permissions, grantResults);
        return true;
    }

    /** Hands a picked document (its Uri, or null when none was picked) to the launcher that asked. */
    public static boolean deliverContent(int requestCode, int resultCode, Intent data) {
        ResultLauncher launcher = waiting.remove(requestCode);
        if (launcher == null) {
            return false;
        }
        launcher.callback.invoke(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
        return true;
    }
}
