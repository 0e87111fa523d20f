/* Stand-in for PLDroidPlayer's PLOnCompletionListener (com.pili.pldroid.player): only what this app uses. */
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
