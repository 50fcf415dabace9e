// Stand-in for androidx.activity's ActivityResultContracts: kind 0 is GetContent, 1 RequestPermission
// and 2 RequestMultiplePermissions. Also the
// windowInsetsPadding modifier, which the stand-in's host does not need.
package unnamed;

public final class ResultContract {
    static final int GET_CONTENT = 0;
    static final int REQUEST_PERMISSION = 1;
    static final int REQUEST_PERMISSIONS = 2;

    final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    public static UiModifier insetsPadding(UiModifier modifier, Object insets) {
        return modifier;
    }
}
