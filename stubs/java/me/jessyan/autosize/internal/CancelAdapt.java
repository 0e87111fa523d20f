/* Stand-in for AndroidAutoSize's CancelAdapt (me.jessyan.autosize): the marker interface. */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
