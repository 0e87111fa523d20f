/* Stand-in for PLDroidPlayer's PLOnBufferingUpdateListener (com.pili.pldroid.player): only what this app uses. */
package com.pili.pldroid.player;

public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
