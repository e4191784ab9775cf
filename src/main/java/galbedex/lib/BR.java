/*
 * Integer ids of the data-binding variables, as setVariable receives them.
 */
package galbedex.lib;

public class BR {
    public static final int _all = 0;
    public static final int allowed = 1;
    public static final int item = 2;
    public static final int viewModel = 3;
}
