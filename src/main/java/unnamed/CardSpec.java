package unnamed;

/** A settings card with three buttons: its title and the buttons' labels. */
public final class CardSpec {
    public final int titleRes;
    public final int firstRes;
    public final int secondRes;
    public final int thirdRes;

    public CardSpec(int titleRes, int firstRes, int secondRes, int thirdRes) {
        this.titleRes = titleRes;
        this.firstRes = firstRes;
        this.secondRes = secondRes;
        this.thirdRes = thirdRes;
    }
}
