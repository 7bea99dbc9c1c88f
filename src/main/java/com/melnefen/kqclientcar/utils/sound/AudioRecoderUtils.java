/*
 * Records microphone audio as AMR narrowband into a timestamped file in the cache directory.
 * startRecord sets up the MediaRecorder and starts a polling loop on this object's Handler that
 * every 100 ms reports loudness in decibels and elapsed milliseconds to the listener. stopRecord
 * ends the loop, releases the recorder and passes the file path to onStop. A non-null recorder
 * field marks a recording in progress; both the loop and stopRecord return early when it is null.
 */
package com.melnefen.kqclientcar.utils.sound;

import android.media.MediaRecorder;
import android.os.Handler;

import com.melnefen.kqclientcar.app.App;

import java.io.File;

/**
 * 录音
 */
public class AudioRecoderUtils {

    private static final int SPACE = 100;//刷新间隔ms

    private MediaRecorder mediaRecorder;
    private String filePath;
    private long startTime;
    private OnAudioStatusUpdateListener listener;
    /**
     * A Handler built with no arguments binds to the looper of the thread that creates this
     * object, so that thread must have a looper, such as the main thread.
     */
    private final Handler handler = new Handler();
    private final Runnable update = new Runnable() {
        @Override
        public void run() {
            if (mediaRecorder == null)
                return;
            int amplitude = mediaRecorder.getMaxAmplitude();
            // getMaxAmplitude returns the peak since the previous call, so each tick covers the
            // last interval; for example 1000 gives 20*log10(1000) = 60 dB, while 0 or 1 give 0
            // and avoid the log of zero.
            double db = amplitude > 1 ? 20 * Math.log10(amplitude) : 0;
            if (listener != null)
                listener.onUpdate(db, System.currentTimeMillis() - startTime);
            // Reposting itself keeps the loop running until stopRecord removes it or the recorder
            // becomes null.
            handler.postDelayed(this, SPACE);
        }
    };

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener l) {
        listener = l;
    }

    public void startRecord() {
        filePath = new File(App.instance.getCacheDir(), System.currentTimeMillis() + ".amr").getAbsolutePath();
        try {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(filePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            // Taken after start so the reported duration counts from actual recording.
            startTime = System.currentTimeMillis();
            handler.post(update);
        } catch (Exception e) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /**
     * 停止录音; 录音失败时删除文件且不回调
     */
    public void stopRecord() {
        if (mediaRecorder == null)
            return;
        handler.removeCallbacks(update);
        boolean ok = true;
        try {
            // stop throws a RuntimeException when no valid audio was captured, for example when it
            // follows start almost at once; the file is then treated as unusable.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        // Release runs whether stop succeeded or failed, and clearing the field makes later
        // stopRecord calls return at once.
        mediaRecorder.release();
        mediaRecorder = null;
        if (!ok) {
            new File(filePath).delete();
        } else if (listener != null) {
            listener.onStop(filePath);
        }
    }

    public interface OnAudioStatusUpdateListener {
        /**
         * @param db   分贝
         * @param time 录音时长ms
         */
        void onUpdate(double db, long time);

        void onStop(String filePath);
    }
}
