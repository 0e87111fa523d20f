/* Stand-in for Broccoli (me.samlss.broccoli): this app adds no placeholder views, so there is nothing to show or
   take away. */
package me.samlss.broccoli;

public class Broccoli {
    public void show() {
    }

    public void removeAllPlaceholders() {
    }
}
