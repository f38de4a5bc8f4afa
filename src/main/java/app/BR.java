/*
 * Integer ids of the data-binding variables, numbered from 0 in name order; _all, 0, stands for
 * every variable at once.
 */
package app;

/**
 * Data-binding variable ids of the dashboard's bindings.
 */
public class BR {
  public static final int _all = 0;
  public static final int animation = 1;
  public static final int background = 2;
  public static final int beans = 3;
  public static final int imageUrl = 4;
  public static final int label = 5;
  public static final int model = 6;
  public static final int segment = 7;
  public static final int text = 8;
  public static final int title = 9;
  public static final int value = 10;
}
