/* Stand-in for PLDroidPlayer's AVOptions (com.pili.pldroid.player): takes the options this app sets; the
   MediaPlayer hand-off has no use for them. */
package com.pili.pldroid.player;

public class AVOptions {
    public void setInteger(String key, int value) {
    }

    public void setString(String key, String value) {
    }
}
