/*
 * Probes whether the app can record from the microphone, in two separate ways. IsRecordPermitCase0
 * configures a MediaRecorder for mic input and treats any exception during setup or prepare() as
 * no permission. IsRecordPermitCase1 builds an AudioRecord through InitRecording, starts it and
 * judges five 10 ms reads. Each probe keeps its recorder in a field only while it runs and
 * releases it on every return path.
 */
package com.duowan.zoe.module.live;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.IOException;
import java.nio.ByteBuffer;

public class AudioRecPermissionDet {
    private static final String TAG = "[AudioRecPermissionDet]";

    private static final int BITS_PER_SAMPLE = 16;
    private static final int BYTES_PER_FRAME = 2;
    private static final int CHANNELS = 1;
    private static final int SAMPLE_RATE_HZ = 44100;

    private static final int BUFFERS_PER_SECOND = 100;
    /**
     * Each buffer covers 1000 / 100 = 10 ms of audio; InitRecording sizes the read buffer with the
     * same divisor.
     */
    private static final int CALLBACK_BUFFER_SIZE_MS = 1000 / BUFFERS_PER_SECOND;

    private int sampleRate;
    private int bytesPerBuffer;
    private int framesPerBuffer;

    private ByteBuffer byteBuffer;

    private MediaRecorder mediaRecorder = null;
    private AudioRecord audioRecord = null;

    public boolean IsRecordPermitCase0(Context context) {
        boolean isPermit = true;

        // 方式1:尝试通过MediaRecorder prepare()操作来判断是否具备录音权限。
        try {
            mediaRecorder = new MediaRecorder();
            if (null == mediaRecorder) {
                return false;
            }
            mediaRecorder.reset();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // 随便存一个不重要的目录下文件
            String fileName = context.getFilesDir().getAbsolutePath() + "ef_test_record_permission";
            // prepare() needs an output target, so a file under the app's files directory is set
            // even though nothing is recorded.
            mediaRecorder.setOutputFile(fileName);

        } catch (IllegalStateException tE) {
            isPermit = false;
        } catch (Exception e) {
            isPermit = false;
        }
        // Setup threw: release the partly configured recorder before reporting no permission.
        if (!isPermit) {
            if (null != mediaRecorder) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
            return isPermit;
        }
        try {
            // An IOException or any RuntimeException from prepare() is taken as missing
            // permission.
            mediaRecorder.prepare();
        } catch (IOException e) {
            isPermit = false;
        } catch (RuntimeException e) {
            isPermit = false;
        }
        if (!isPermit) {
            if (null != mediaRecorder) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
            return isPermit;
        }
        // Success path: the recorder was needed only for the probe, so it is released here too.
        if (null != mediaRecorder) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        return isPermit;
    }

    public boolean IsRecordPermitCase1() {
        final boolean bitsValid = InitRecording(SAMPLE_RATE_HZ, MediaRecorder.AudioSource.MIC);
        if (!bitsValid) {
            Destroy();
            return bitsValid;
        }
        try {
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            Destroy();
            return false;
        }
        // A recorder that did not enter the recording state after startRecording() also counts as
        // no permission.
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            Destroy();
            return false;
        }
        boolean bRet = true;

        int errorcount = 0;
        // Five reads of one buffer each. ERROR_INVALID_OPERATION ends the probe at once with
        // false. Other short reads are tolerated up to three, so a fourth one sets false; for
        // example, short reads on passes 0, 1, 3 and 4 push errorcount to 4 > 3. After that the
        // loop keeps reading, but bRet stays false.
        for (int i = 0; i < 5; i++) {
            int bytesRead = audioRecord.read(byteBuffer, byteBuffer.capacity());
            if (bytesRead != byteBuffer.capacity()) {
                // 如果bytesRead为 AudioRecord.ERROR_INVALID_OPERATION 错误，则一定是问题。
                if (bytesRead == AudioRecord.ERROR_INVALID_OPERATION && bitsValid) {
                    bRet = false;
                    break;
                }
                // 每次读取的数据长度不定，允许最多3次读取不完整。
                if (bRet && ++errorcount > 3) {
                    bRet = false;
                }
            }
        }
        audioRecord.stop();
        Destroy();

        return bRet;
    }

    public void Destroy() {
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }

    /**
     * At 44100 Hz this gives 441 frames and 2 × 441 = 882 bytes per 10 ms buffer. The AudioRecord
     * gets the larger of that and the platform minimum. Any previous AudioRecord is released first
     * so repeated calls do not leak it. Returns false if construction throws
     * IllegalArgumentException or the record is not STATE_INITIALIZED.
     */
    private boolean InitRecording(int mSampleRateHz, int audioSource) {
        sampleRate = mSampleRateHz;

        this.bytesPerBuffer = BYTES_PER_FRAME * (sampleRate / BUFFERS_PER_SECOND);
        this.framesPerBuffer = sampleRate / BUFFERS_PER_SECOND;
        this.byteBuffer = ByteBuffer.allocateDirect(this.bytesPerBuffer);

        final int channelConfig = AudioFormat.CHANNEL_IN_MONO;
        final int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig,
                AudioFormat.ENCODING_PCM_16BIT);

        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        try {
            audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig,
                    AudioFormat.ENCODING_PCM_16BIT,
                    Math.max(byteBuffer.capacity(), minBufferSize));
        } catch (IllegalArgumentException e) {
            return false;
        }
        return audioRecord.getState() == AudioRecord.STATE_INITIALIZED;
    }
}
