/*
 * Base activity that owns one streaming player for its lifetime: onCreate builds player options,
 * requests audio focus, creates the player through prepare, starts a call-state listener that
 * pauses playback when a call goes off-hook, and then loads and starts mAudioPath. Public methods
 * pause, resume, seek, stop, replay or switch to another url, looping or not; onClickStop releases
 * the player and sets mIsStopped so onClickPlay rebuilds it with the same options and plays the
 * last url again. Playback completion is broadcast as a StopEvent on the default EventBus. The
 * context is wrapped with ViewPump, a view binding supplied by a subclass becomes the root view,
 * and helpers open pages and serialize objects to JSON. onDestroy undoes the call listener,
 * player, audio focus and EventBus registration.
 */
package com.dorretia.koucai.core;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.core.CoreSwitchBean;
import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.widget.toast.XToast;
import com.dorretia.koucai.model.AllTime;
import com.dorretia.koucai.model.StopEvent;
import com.dorretia.koucai.model.ThisTime;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity<Binding extends ViewBinding> extends XPageActivity {

    /**
     * Bundle key read by isSupportSlideBack from the SwitchBean's bundle in the launching intent.
     */
    public static final String KEY_SUPPORT_SLIDE_BACK = "key_support_slide_back";

    /**
     * Assigned in getCustomRootView from viewBindingInflate; stays null when a subclass does not
     * override that method.
     */
    protected Binding binding;

    /**
     * Both telephony fields are set together by startTelephonyListener and cleared together by
     * stopTelephonyListener.
     */
    private PhoneStateListener mPhoneStateListener;
    private TelephonyManager mTelephonyManager;

    private static final String TAG = "yinpineee_";
    /**
     * Played when the activity is created, via onClickResumeM in onCreate; then the url last played,
     * which onClickPlay plays again after onClickStop.
     */
    private String mAudioPath =  "https://media.example/%E4%B8%80%E5%8F%A5%E8%AF%9D%E6%B5%8B%E5%87%BA%E5%A5%B3%E7%94%9F%E7%9A%84%E6%81%8B%E7%88%B1%E6%80%A7%E6%A0%BC.mp4";

    /**
     * Built once in goSoundPlayer; every later prepare passes this same instance to a new player,
     * so goSoundPlayer must run before the first prepare.
     */
    private AVOptions mAVOptions;

    
    /**
     * Null before prepare and again after onClickStop or release; most public playback methods
     * check for null first, and onClickPlay reads it directly when mIsStopped is false.
     */
    public PLMediaPlayer mMediaPlayer;
   

    /**
     * Only onClickStop sets this true, so release() alone leaves it false and onClickPlay then
     * takes the plain start() branch.
     */
    private boolean mIsStopped = false;

   

    private long thisAllTime;//所有片段时长

    private PLOnPreparedListener mOnPreparedListener = new PLOnPreparedListener() {
        @Override
        public void onPrepared(int preparedTime) {
            // After any preparation completes, mIsStopped is false, so a later onClickPlay resumes
            // through start().
            mIsStopped = false;
            mMediaPlayer.start();
            // Duration is read after start(), once the prepared callback has fired, so the player
            // already knows the source length.
            thisAllTime = mMediaPlayer.getDuration();
        }
    };

    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int code, int arg) {
            // The buffering branches only write log lines; no player state changes in this
            // listener.
            switch (code) {
                case PLOnInfoListener.MEDIA_INFO_BUFFERING_START:
                    LogUtils.e("111111_buff1", "buff1");
                    break;
                case PLOnInfoListener.MEDIA_INFO_BUFFERING_END:
                    LogUtils.e("111111_buff2", "buff2");
                    break;
                case 10002:
                    LogUtils.e("111111_buff2", "buff3");
                    break;
                //获得进度
                case 10005:
                    ThisTime thisTime = new ThisTime();
                    thisTime.setThisTime(arg);
                    break;
                default:
                    break;
            }
        }
    };

    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
            Log.d("111", "onBufferingUpdate: " + percent + "%");
        }
    };

    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            // Subscribers of the default EventBus get a StopEvent each time the player reports
            // completion.
            EventBus.getDefault().post(new StopEvent());
            LogUtils.e("111111_buff2", "buff5");
        }
    };

    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            switch (errorCode) {
                // io error: not handled here
                case -3:
                    XToast.normal(BaseActivity.this.getApplicationContext(), "io error").show();
                    LogUtils.e("111111_ioerror", "ioerror1");
                    // Unlike the other codes, this branch returns false rather than the true
                    // reached after the switch.
                    return false;
                case -2:
                    XToast.normal(BaseActivity.this.getApplicationContext(), "failed to open player !").show();
                    LogUtils.e("111111_ioerror", "ioerror2");
                    break;
                case -4:
                    XToast.normal(BaseActivity.this.getApplicationContext(), "failed to seek !").show();
                    LogUtils.e("111111_ioerror", "ioerror3");
                    break;
                default:
                    XToast.normal(BaseActivity.this.getApplicationContext(), "unknown error !").show();
                    LogUtils.e("111111_ioerror", "ioerror4");
                    break;
            }
            return true;
        }
    };

    private void goSoundPlayer() {
        mAVOptions = new AVOptions();

        //缓冲区
        String cacheDir = PathUtils.getInternalAppCachePath();
        // The player's cache directory is the app's internal cache path from PathUtils.
        mAVOptions.setString("cache-dir", cacheDir);
        //连接超时时间
        mAVOptions.setInteger("timeout", 10 * 1000);
        //解码方式
        mAVOptions.setInteger("mediacodec", 2);

        // live streaming
        mAVOptions.setInteger("live-streaming", 0);

        // 重连次数
        mAVOptions.setInteger("open-retry-times", 5);
        // 设置缓存区时长
        mAVOptions.setInteger("max-cache-buffer-duration", 4 * 1000);
        // 设置首选格式
         mAVOptions.setInteger("prefer-format", 2);

        // 设置音频请求焦点
        AudioManager mAudioManager =
                (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // With a null listener, later focus changes are not reported to this activity; the
        // matching abandonAudioFocus(null) is in onDestroy.
        mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);

        // prepare creates the player with the mAVOptions just built; the call listener starts
        // after it, so its pause check normally finds a player.
        prepare();
        startTelephonyListener();

    }

    private void startTelephonyListener() {
        mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Without a TelephonyManager, calls never pause playback; the method only logs and
        // returns.
        if (mTelephonyManager == null) {
            Log.e("11111", "Failed to initialize TelephonyManager!!!");
            return;
        }

        mPhoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                // Only OFFHOOK acts: a playing player is paused. IDLE does nothing, so playback
                // does not resume by itself when the call ends.
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                            mMediaPlayer.pause();
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        // Any exception from listen is printed and swallowed, and mPhoneStateListener stays
        // assigned, so stopTelephonyListener will still try to unregister it.
        try {
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopTelephonyListener() {
        // The null check makes a second call a no-op, because both fields are cleared after
        // unregistering.
        if (mTelephonyManager != null && mPhoneStateListener != null) {
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
            mTelephonyManager = null;
            mPhoneStateListener = null;
        }
    }

    public void onClickPause() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }

    /**
     * Restarts the current source on the existing player without reloading it; with no player it
     * only logs.
     */
    public void onClickResumeN() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        } else {
            LogUtils.e("111111_", "clickrn");
        }
    }

    public void onClickPlay() {
        // After onClickStop the player is null, so prepare builds a new one with mAVOptions and
        // onClickResumeM loads the saved url on it, non-looping.
        if (mIsStopped) {
            // prepare() only builds a player when none exists; the url last played is loaded and
            // started on it.
            prepare();
            onClickResumeM(mAudioPath, true);
        } else {
            mMediaPlayer.start();
        }
    }

    /**
     * Differs from release() only in setting mIsStopped and in nulling mMediaPlayer even when it
     * was already null.
     */
    public void onClickStop(View view) {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }
        mIsStopped = true;
        mMediaPlayer = null;
    }

    // 播放url，不循环
    public void onClickResumeM(String url, boolean clear) {
        // With no player this only logs and returns; call prepare first.
        if (mMediaPlayer != null) {
            LogUtils.e("111111_url", url);
            mMediaPlayer.setLooping(false);
            // Pausing happens before the url check, so a null url leaves the current playback
            // paused.
            mMediaPlayer.pause();
            if (url != null) {
                try {
                    mMediaPlayer.setDataSource(url);
                    // mAudioPath changes only after setDataSource succeeds; on IOException it
                    // keeps the previous url.
                    mAudioPath = url;
                    mMediaPlayer.prepareAsync();
                    mMediaPlayer.start();

                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtils.e("111111_",e.toString());
                }
            } else {
                return;
            }

        } else {
            LogUtils.e("111111_", "clickrm");
        }
    }

    // 播放url，循环
    public void onClickResumeM(String url) {
        if (mMediaPlayer != null) {
            LogUtils.e("111111_url", url);
            mMediaPlayer.pause();
            if (url != null) {
                try {
                    mMediaPlayer.setDataSource(url);
                    mAudioPath = url;
                    mMediaPlayer.setLooping(true);
                    mMediaPlayer.prepareAsync();
                    mMediaPlayer.start();

                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtils.e("111111_",e.toString());
                }
            } else {
                return;
            }

        } else {
            LogUtils.e("111111_", "clickrm");
        }
    }


    public void prepare() {
        // A player that already exists is kept, so repeated calls don't create a second one.
        if (mMediaPlayer == null) {
            mMediaPlayer = new PLMediaPlayer(getApplicationContext(), mAVOptions);
            mMediaPlayer.setLooping(true);
            mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
            mMediaPlayer.setOnCompletionListener(mOnCompletionListener);
            mMediaPlayer.setOnErrorListener(mOnErrorListener);
            mMediaPlayer.setOnInfoListener(mOnInfoListener);
            mMediaPlayer.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
            // A partial wake lock keeps the CPU running while playing with the screen off; Android
            // requires the WAKE_LOCK permission for this.
            mMediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);

            mMediaPlayer.setOnSeekCompleteListener(new PLOnSeekCompleteListener() {

                @Override
                public void onSeekComplete() {
                }
            });
        }
    }

    /**
     * The time is passed to the player as given; with no player the call is ignored.
     */
    public void seekTo(long time) {
        if (mMediaPlayer != null) {
            LogUtils.e("111111_m", time);
            mMediaPlayer.seekTo(time);
        }
    }

    public void release() {
        // Setting the field to null makes further calls no-ops and lets prepare build a fresh
        // player later.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // EventBus registration comes first; onDestroy unregisters it last.
        EventBus.getDefault().register(this);
        LogUtils.e("111111", "baseactivity");

        // 在线音频
        goSoundPlayer();
        // Must follow goSoundPlayer, because onClickResumeM only logs when mMediaPlayer is still
        // null.
        onClickResumeM(mAudioPath, true);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so its inflation interceptors apply to this activity's
        // layouts.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    /**
     * 初始化状态栏的样式
     */
    protected void initStatusBarStyle() {

    }

    /**
     * 获取视图绑定
     */
    public Binding getBinding() {
        return binding;
    }

    /**
     * 构建视图绑定，由子类提供
     */
    @Nullable
    protected Binding viewBindingInflate(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected View getCustomRootView() {
        // When viewBindingInflate returns null, the root view returned here is null too.
        binding = viewBindingInflate(getLayoutInflater());

        return binding != null ? binding.getRoot() : null;
    }

    /****
     * 是否支持侧滑效果
     */
    protected boolean isSupportSlideBack() {
        CoreSwitchBean switchBean = getIntent().getParcelableExtra("SwitchBean");
        // Slide-back is on when there is no SwitchBean or getBundle() gives null; otherwise only an
        // explicit KEY_SUPPORT_SLIDE_BACK of true turns it on.
        return switchBean == null
                || switchBean.getBundle() == null
                || switchBean.getBundle().getBoolean(KEY_SUPPORT_SLIDE_BACK, false);
    }

    /**
     * 实现序列化接口，传递复杂类型的参数
     */
    public String serializeObject(Object object) {
        // The SerializationService is looked up through XRouter on each call and converts the
        // object to a JSON string.
        return XRouter.getInstance().navigation(SerializationService.class).object2Json(object);
    }

    /**
     * 打开新页面
     */
    @SuppressWarnings("unchecked")
    public <T extends XPageFragment> T openNewPage(Class<T> pageClass) {
        // The SwitchBean asks for the page to open in a new activity; the result is cast to the
        // requested fragment type.
        return (T) openPage(new CoreSwitchBean(pageClass).setNewActivity(true));
    }

    /**
     * 切换页面
     */
    public <T extends XPageFragment> T switchPage(Class<T> pageClass) {
        // Same as openPage with addToBackStack false.
        return openPage(pageClass, false);
    }

    /**
     * 打开新的页面
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends XPageFragment> T openPage(Class<T> pageClass, boolean addToBackStack) {
        // The page opens in this activity, and addToBackStack decides whether it goes on the back
        // stack.
        return (T) openPage(new CoreSwitchBean(pageClass).setAddToBackStack(addToBackStack));
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // After the superclass runs, cleanup unregisters the call listener, releases the player,
        // gives up audio focus and leaves EventBus.
        super.onDestroy();

        stopTelephonyListener();
        release();
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRelease() {
        super.onRelease();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AllTime thisAllTime) {}
}
