// Stand-in for androidx.activity's ActivityResultContracts; kind 1 is RequestPermission. Also the
// windowInsetsPadding modifier, which the stand-in's host does not need.
package unnamed;

public final class ResultContract {
    static final int REQUEST_PERMISSION = 1;

    final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    public static UiModifier insetsPadding(UiModifier modifier, Object insets) {
        return modifier;
    }
}
