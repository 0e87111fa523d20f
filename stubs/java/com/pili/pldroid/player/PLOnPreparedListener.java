/* Stand-in for PLDroidPlayer's PLOnPreparedListener (com.pili.pldroid.player): only what this app uses. */
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
