package app.resource.ids;

public final class DrawableIds {

    public static final int DRAWABLE_ID;

    static {
        // It is set in a static block, so it is not a constant expression and cannot be a switch
        // case label.
        DRAWABLE_ID = 2131034753;
    }
}
