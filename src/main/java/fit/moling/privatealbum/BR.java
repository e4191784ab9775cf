package fit.moling.privatealbum;

/**
 * Variable ids of the app's bindings, as their Impls number them.
 */
public class BR {
    public static final int _all = 0;
    public static final int imageItem = 3;
    public static final int item = 3;
    public static final int selected = 4;
    public static final int title = 5;
    public static final int visible = 6;
    public static final int viewModel = 7;
}
