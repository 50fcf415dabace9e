package unnamed;

/** A settings group with three buttons, and the error it reports (0 for none). */
public final class GroupSpec {
    public final int titleRes;
    public final int firstRes;
    public final int secondRes;
    public final int thirdRes;
    public final int errorRes;

    public GroupSpec(int titleRes, int firstRes, int secondRes, int thirdRes, int errorRes) {
        this.titleRes = titleRes;
        this.firstRes = firstRes;
        this.secondRes = secondRes;
        this.thirdRes = thirdRes;
        this.errorRes = errorRes;
    }
}
