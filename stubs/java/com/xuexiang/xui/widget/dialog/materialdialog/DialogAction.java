/* Stand-in for XUI's MaterialDialog DialogAction (com.xuexiang.xui). */
package com.xuexiang.xui.widget.dialog.materialdialog;

/**
 * The library's DialogAction also has NEUTRAL.
 */
public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
