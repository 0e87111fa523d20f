/* Stand-in for PLDroidPlayer's PLOnSeekCompleteListener (com.pili.pldroid.player): only what this app uses. */
package com.pili.pldroid.player;

public interface PLOnSeekCompleteListener {
    void onSeekComplete();
}
