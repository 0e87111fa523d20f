/* Stand-in for XPage's CoreAnim (com.xuexiang.xpage): the page switch animations. */
package com.xuexiang.xpage.enums;

/**
 * XPage's own CoreAnim also offers present, fade and zoom.
 */
public enum CoreAnim {
    none, slide
}
