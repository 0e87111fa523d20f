/* Stand-in for PLDroidPlayer's PLOnErrorListener (com.pili.pldroid.player): only what this app uses. */
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
