/* Stand-in for PLDroidPlayer's PLOnInfoListener (com.pili.pldroid.player): only what this app uses. */
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    int MEDIA_INFO_BUFFERING_START = 701;
    int MEDIA_INFO_BUFFERING_END = 702;

    void onInfo(int what, int extra);
}
