package app.resource.ids;

public final class DimenIds {

    public static final int DIMEN_ID;

    static {
        // It is assigned in a static block, so it is not a compile-time constant.
        DIMEN_ID = 2131230729;
    }
}
