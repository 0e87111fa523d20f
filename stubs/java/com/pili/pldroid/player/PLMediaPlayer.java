/* Stand-in for PLDroidPlayer's PLMediaPlayer (com.pili.pldroid.player): handed on to android.media.MediaPlayer. A new
   data source starts over; start() before prepared starts once prepared; pause, stop and seekTo before then are
   skipped. */
package com.pili.pldroid.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.SystemClock;

import java.io.IOException;

public class PLMediaPlayer {
    private final MediaPlayer mPlayer = new MediaPlayer();
    private boolean mHasSource;
    private boolean mPrepared;
    private boolean mStartPending;
    private boolean mLooping;
    private long mPrepareStart;
    private PLOnPreparedListener mOnPreparedListener;
    private PLOnInfoListener mOnInfoListener;
    private PLOnBufferingUpdateListener mOnBufferingUpdateListener;
    private PLOnCompletionListener mOnCompletionListener;
    private PLOnErrorListener mOnErrorListener;
    private PLOnSeekCompleteListener mOnSeekCompleteListener;

    /**
     * Neither argument is read in this stub, so options set on AVOptions, such as timeouts or the
     * decoder choice, change nothing here, unlike PLDroidPlayer, which configures playback from
     * them.
     */
    public PLMediaPlayer(Context context, AVOptions options) {
        mPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared((int) (SystemClock.elapsedRealtime() - mPrepareStart));
            }
            if (mStartPending && !mPlayer.isPlaying()) {
                mPlayer.start();
            }
            mStartPending = false;
        });
        mPlayer.setOnInfoListener((mp, what, extra) -> {
            if (mOnInfoListener != null) {
                mOnInfoListener.onInfo(what, extra);
            }
            return mOnInfoListener != null;
        });
        mPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            if (mOnBufferingUpdateListener != null) {
                mOnBufferingUpdateListener.onBufferingUpdate(percent);
            }
        });
        mPlayer.setOnCompletionListener(mp -> {
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion();
            }
        });
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            mPrepared = false;
            mStartPending = false;
            return mOnErrorListener != null && mOnErrorListener.onError(errorCode(extra));
        });
        mPlayer.setOnSeekCompleteListener(mp -> {
            if (mOnSeekCompleteListener != null) {
                mOnSeekCompleteListener.onSeekComplete();
            }
        });
    }

    // PLDroidPlayer's codes: -3 io error, -2 failed to open, -1 unknown.
    private static int errorCode(int extra) {
        switch (extra) {
            case MediaPlayer.MEDIA_ERROR_IO:
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                return -3;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                return -2;
            default:
                return -1;
        }
    }

    public void setDataSource(String path) throws IOException {
        if (mHasSource) {
            mPlayer.reset();
            mPlayer.setLooping(mLooping);
        }
        mPrepared = false;
        mStartPending = false;
        mPlayer.setDataSource(path);
        mHasSource = true;
    }

    public void prepareAsync() {
        mPrepareStart = SystemClock.elapsedRealtime();
        mPlayer.prepareAsync();
    }

    public void start() {
        if (mPrepared) {
            mPlayer.start();
        } else {
            mStartPending = true;
        }
    }

    public void pause() {
        mStartPending = false;
        if (mPrepared && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    public void stop() {
        mStartPending = false;
        if (mPrepared) {
            mPlayer.stop();
        }
        mPrepared = false;
    }

    public void release() {
        mPrepared = false;
        mPlayer.release();
    }

    public void seekTo(long msec) {
        if (mPrepared) {
            mPlayer.seekTo((int) msec);
        }
    }

    public boolean isPlaying() {
        return mPrepared && mPlayer.isPlaying();
    }

    public long getDuration() {
        return mPlayer.getDuration();
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        mPlayer.setLooping(looping);
    }

    public void setWakeMode(Context context, int mode) {
        mPlayer.setWakeMode(context, mode);
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnSeekCompleteListener(PLOnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }
}
