package common;

/** A shared, changeable int (Constants.pageLimit). */
public final class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
