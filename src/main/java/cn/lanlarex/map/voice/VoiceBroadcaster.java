/*
 * Turns navigation prompt text into speech: onGetNavigationText passes each prompt to speak(),
 * which starts synthesis. The synthesizer answers asynchronously through onGetResult or
 * onGetError. onGetResult writes the returned audio bytes to a timestamped file and plays it
 * through the AudioPlayer. A single shared instance is built by getInstance(), and
 * initWithPlayer() must run before audio can play. The int field state links pause()/resume() with
 * the asynchronous callbacks, so that a clip arriving while paused is saved but not played.
 */
package cn.lanlarex.map.voice;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import cn.lanlarex.map.AudioPlayer;
import cn.lanlarex.www.utils.ToastUtil;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.qq.wx.voice.synthesizer.SpeechSynthesizer;
import com.qq.wx.voice.synthesizer.SpeechSynthesizerResult;
import com.qq.wx.voice.synthesizer.TextSenderListener;
import com.qq.wx.voice.synthesizer.TextSenderResult;
import com.qq.wx.voice.synthesizer.TextSenderState;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VoiceBroadcaster implements
        AudioPlayer.PlayerListener,
        AMapNaviListener,
        TextSenderListener {
    private Context context;
    private AudioPlayer player = null;
    /**
     * Return value of the synthesizer's init call; a non-zero value triggers the failure toast in
     * init().
     */
    private int resultCode;
    /**
     * Chooses the file suffix in onGetResult (0 mp3, 1 wav, 2 amr). It stays 0 here, matching
     * setFormat(0) in init().
     */
    private int audioFormat;
    /**
     * Path of the newest clip. It is updated only after a non-empty clip has been written.
     */
    private String lastFilePath;

    /**
     * Shared instance. release() clears it once a player exists, so the next getInstance() builds
     * a fresh object.
     */
    private static VoiceBroadcaster instance = null;

    /**
     * Creates the instance on the first call. While an instance exists, the context passed to
     * later calls is ignored.
     */
    public static VoiceBroadcaster getInstance(Context context) {
        if (null == instance) {
            instance = new VoiceBroadcaster(context);
        }
        return instance;
    }

    private VoiceBroadcaster(Context context) {
        this.player = null;
        this.lastFilePath = null;
        this.audioFormat = 0;

        // Keeps the application context rather than the caller's, since the shared instance can
        // outlive any one screen.
        this.context = context.getApplicationContext();
    }

    /**
     * onGetResult plays clips through this player, so this must run before speak() results arrive.
     */
    public void initWithPlayer(String appkey) {
        this.player = new AudioPlayer(this);
        init(appkey);
    }

    /**
     * Setting PAUSE stops onGetResult from playing new clips, and speak()/onGetError from
     * overwriting the state, until resume().
     */
    public void pause() {
        if (null != player) {
            player.pause();
        }
        state = PAUSE;
    }

    /**
     * Sets PLAYING even if nothing was playing. A clip saved while paused is not replayed.
     */
    public void resume() {
        if (null != player) {
            player.resume();
        }
        state = PLAYING;
    }

    /**
     * The instance is cleared only when a player exists. Without a prior initWithPlayer(), the same
     * instance is kept.
     */
    public void release() {
        if (null != player) {
            player.stop();
            player.release();

            instance = null;
        }
    }

    /**
     * The listener, mp3 format and volume are set before init so that they apply to the first
     * synthesis.
     */
    private void init(String appid) {
        SpeechSynthesizer.shareInstance().setListener(this);
        SpeechSynthesizer.shareInstance().setFormat(0);// 0: mp3 1: wav 2: amr
        SpeechSynthesizer.shareInstance().setVolume(1);

        resultCode = SpeechSynthesizer.shareInstance().init(context, appid);
        if (0 != resultCode) {
            Toast.makeText(context, "初始化失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A return of 0 only means the request was accepted; the audio arrives later in onGetResult.
     * -402 and -403 get specific toasts, and other codes get a generic one.
     */
    public void speak(String text) {
        int errorCode = SpeechSynthesizer.shareInstance().start(text);
        if (0 == errorCode) {
            // A pause holds until resume(), so the clip of this text is not played meanwhile.
            if (PAUSE != state) {
                state = ISSPEAK;
            }
        } else {
            if (-402 == errorCode) {
                ToastUtil.showToast(context, "ErrorCode = " + errorCode
                                + "; 文本不能为空");
            } else if (-403 == errorCode) {
                ToastUtil.showToast(context, "ErrorCode = " + errorCode
                                + "; 字符数超过1024");
            } else
                ToastUtil.showToast(context, "ErrorCode = "
                        + errorCode);
        }
    }

    /**
     * The player callbacks do nothing, so state stays PLAYING after a clip ends until the next
     * speak() sets ISSPEAK.
     */
    @Override
    public void onPlayStart() {

    }

    @Override
    public void onPlayFinished() {

    }

    @Override
    public void onPlayError() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onArrivedWayPoint(int wayID) {

    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo naviInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    /**
     * The prompt type is ignored; every prompt text is spoken.
     */
    @Override
    public void onGetNavigationText(int type, String text) {
        speak(text);
    }

    /**
     * Starts at 0. It becomes ISSPEAK after an accepted speak(), PLAYING after play() or resume(),
     * PAUSE after pause(), and back to 0 on a synthesis error unless paused.
     */
    private int state;
    private static final int ISSPEAK = 1;
    private static final int PLAYING = 2;
    private static final int PAUSE = 4;

    /**
     * Writes the synthesized bytes to a file, then plays that file unless the broadcaster is
     * paused.
     */
    @Override
    public void onGetResult(final TextSenderResult result) {
        SpeechSynthesizerResult spresult = (SpeechSynthesizerResult) result;
        byte[] ch = spresult.speech;

        // 保存路径
        String filepath = "";
        // 判断SD卡是否已挂载
        String storageState = Environment.getExternalStorageState();
        // With external storage mounted, the clip goes to a folder under its root, created if
        // missing. Otherwise it goes to the app-private "mediaFiles" directory.
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            File directory = null;
            // 取得sdcard文件路径
            File pathFile = Environment.getExternalStorageDirectory();
            filepath = pathFile.getPath() + "/Tencent/mm";

            directory = new File(filepath);
            if (!directory.exists()) {
                directory.mkdirs();
            }
        } else {
            filepath = context.getDir("mediaFiles",
                    Context.MODE_PRIVATE).getPath();
        }

        Date now = new Date();
        // Produces a 14-digit name from year down to second. Two clips within the same second
        // share a name, and the second write replaces the first.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String nowdate = new String(dateFormat.format(now));

        String audioSuffix = ".mp3";
        // 0: mp3 1: wav 2: amr
        if (audioFormat == 0) {
            audioSuffix = ".mp3";
        } else if (audioFormat == 1) {
            audioSuffix = ".wav";
        } else if (audioFormat == 2) {
            audioSuffix = ".amr";
        }

        // Reuses audioSuffix as the full path, e.g. the chosen directory + "/" + the timestamp +
        // ".mp3".
        audioSuffix = filepath + "/" + nowdate + audioSuffix;

        File file = new File(audioSuffix);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        FileOutputStream fileoutputstream = null;
        try {
            // If the file cannot be opened, the method returns before playing, so lastFilePath and
            // state are unchanged.
            fileoutputstream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }

        // An empty clip ends here, so nothing is played and lastFilePath keeps its previous value.
        if (0 == ch.length) {
            return;
        }
        try {
            fileoutputstream.write(ch);
            fileoutputstream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        lastFilePath = audioSuffix;
        try {
            // While paused, the clip stays on disk but is never played, even after resume().
            if (!(PAUSE == state)) {
                player.play(lastFilePath);

                state = PLAYING;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetError(int errorCode) {
        ToastUtil.showToast(context, "ErrorCode = " + errorCode);

        // 0 matches none of ISSPEAK, PLAYING or PAUSE, so the next clip will still play. A pause
        // holds until resume().
        if (PAUSE != state) {
            state = 0;
        }

    }

    @Override
    public void onGetVoiceRecordState(TextSenderState senderState) {

    }

    @Override
    public void onPlayRing(int type) {

    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onStartNavi(int naviType) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateMultipleRoutesSuccess(int[] routeIds) {

    }

    @Override
    public void notifyParallelRoad(int parallelRoadType) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void onCalculateRouteSuccess() {

    }

    /**
     * Like the other empty navigation callbacks, this produces no speech and leaves state
     * untouched.
     */
    @Override
    public void onInitNaviFailure() {

    }


}
