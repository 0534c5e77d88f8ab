/*
 * Wraps a MediaCodec H.264 encoder that takes raw frames through byte buffers. A static search
 * picks a codec name and a color format once, when the class loads, and IsAvailable gates Init on
 * that result. After Init, each frame goes through DequeueInputBuffer, a write into inputTmp and
 * PushAndEncodeFrame, which returns an output index. The caller reads outputTmp, outSize and
 * outPts for that index and then hands it back with ReleaseOutputBuffer. The first valid output is
 * kept as the stream header in spsPpsBuffer and is never returned. Every instance method locks on
 * the encoder object.
 */
package com.zalsaza.live.video;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;

import com.zalsaza.live.utils.YCLog;
import com.yysec.shell.StartShell;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class H264Encoder {

        /**
         * Byte length of the header held in spsPpsBuffer, or 0 while no header has been accepted.
         */
        public int headerLen=0;

        int      mWidth;
        int      mHeight;
        int      mFps;
        int      mBps;
        /**
         * Holds the first output buffer once its first four bytes read as the big-endian int 1,
         * that is 00 00 00 01, with 8 spare bytes and position 0. It stays null until then, and
         * Init sets it back to null.
         */
        public  ByteBuffer spsPpsBuffer;
        MediaCodec h264enc;
        MediaFormat mediaFormat;
        // support color formats
        static int []        supportedColorFormats = {
                MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar
        };

        // collection of video codec white list
        static private final String[] supportedH264HwCodecPrefixes = {
                "OMX.IMG.",
                "OMX.Exynos.AVC.Encoder"
        };

        // collection of video codec black list
        static private final String[] unSupportedH264HwCodecPrefixes =
        {
        };

        /**
         * Shared by all instances; null means the search found no encoder, and IsAvailable then
         * fails.
         */
        static String mCodecName = null;
        /**
         * Set only as a side effect of the codec search, where the value assigned is
         * YUV420SemiPlanar; it stays 0 if nothing is found, and Init passes it as
         * KEY_COLOR_FORMAT.
         */
        static int    mColorFormat = 0;

         static {
                // Runs once per class load with the whitelist enforced;
                // upDateCodecIgnoreCodecWhiteList can replace the result later.
                mCodecName = findCodecNameAndSetColorFormat(MediaFormat.MIMETYPE_VIDEO_AVC, false);
         }

        /**
         * Needs API 16 and a codec name; because the search returns null below API 17, this is
         * also false on API 16.
         */
        public static boolean IsAvailable()
        {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                return false;
            }

            if (mCodecName == null) {
                YCLog.error("H264Encoder", "can't find h264 encoder");
                return false;
            }

            return true;
        }

    /**
     * Repeats the search with the whitelist ignored, so any remaining candidate can be chosen, and
     * reports whether a name was found.
     */
    public static boolean upDateCodecIgnoreCodecWhiteList() {
        mCodecName = findCodecNameAndSetColorFormat(MediaFormat.MIMETYPE_VIDEO_AVC, true);
        return mCodecName != null;
    }

     /**
      * Scans the codec's AVC color formats in the codec's own order and returns the first one
      * listed in supportedColorFormats, or 0 when none match.
      */
     static int getSupportedColorFormat(MediaCodecInfo codecInfo) {
           int result = 0;
           MediaCodecInfo.CodecCapabilities caps;
           caps = codecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC);
           for (int j = 0; j < caps.colorFormats.length; j++) {
                   int colorFormat = caps.colorFormats[j];
                   for(int i = 0; i < supportedColorFormats.length; i ++) {
                        if(supportedColorFormats[i] == colorFormat) {
                            return colorFormat;
                        }
                   }
           }
           return result;
       }

    /**
     * Returns 0 on success, or -1 when no codec is available or any step throws; on failure a
     * half-built codec is released. Calling it again releases the previous codec first.
     */
    public int Init(int width, int height, int fps, int bps)
    {
        synchronized (this) {
            try {

                if (!IsAvailable()) {
                    YCLog.error("H264Encoder", "h264 hardware encoder is not available");
                    return -1;
                }

                YCLog.info("H264Encoder", "Init.");

                mWidth = width;
                mHeight = height;
                mFps = fps;
                // bps is taken in units of 1024 bits per second; for example, 800 gives 819200.
                mBps = bps * 1024;
                if (h264enc != null) {
                    h264enc.release();
                    h264enc = null;
                }
                h264enc = MediaCodec.createByCodecName(mCodecName);

                mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, mWidth, mHeight);
                mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, mBps);

                int qualityMode = MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR;
                // When the StartShell check on the codec name and the listed prefix passes, the
                // bitrate mode switches from CBR to CQ.
                if (StartShell.A(156, StartShell.B(154, mCodecName), StartShell.B(155, "OMX.qcom."))) {
                    qualityMode = MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CQ;
                }
               
                mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, qualityMode);
                mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, mFps);
                mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, mColorFormat);
                // Requests a key frame every 3 seconds.
                mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 3);
                h264enc.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                h264enc.start();
                // Cleared so that the first output of this new session is captured again as the
                // header.
                spsPpsBuffer = null;
               
                YCLog.info("H264Encoder", "codec=" + mCodecName + " start success.");
            } catch (Exception e) {
                YCLog.error(this, e);
                if (h264enc != null) {
                    h264enc.release();
                    h264enc = null;
                }
                return -1;
            }
        }
        return 0;
    }

    /**
     * Stops and then releases the codec; any exception is logged and swallowed, and h264enc
     * becomes null only if both calls succeed.
     */
    public void DeInit()
    {
        synchronized (this) {
            try {
                h264enc.stop();
                h264enc.release();
                h264enc = null;
            } catch (Exception e) {
                YCLog.error(this, e);
            }
        }
    }

    /**
     * Refreshed on every DequeueInputBuffer and again when the codec reports
     * INFO_OUTPUT_BUFFERS_CHANGED.
     */
    public ByteBuffer[] inputs;
    public ByteBuffer[] outputs;

    /**
     * inputTmp is where the caller writes the frame after a non-negative dequeue; outputTmp,
     * outSize and outPts describe the index last returned by PushAndEncodeFrame.
     */
    public ByteBuffer inputTmp;
    public ByteBuffer outputTmp;
    public int outSize;
    public long outPts;
    /**
     * Waits up to 200000 µs (200 ms) for a free input buffer and clears it for writing; a negative
     * return means none came free in time.
     */
    public int DequeueInputBuffer()
    {
        synchronized (this) {
            inputs = h264enc.getInputBuffers();
            outputs = h264enc.getOutputBuffers();

            int inputBufIndex = h264enc.dequeueInputBuffer(200000);
            if (inputBufIndex >= 0) {
                inputTmp = inputs[inputBufIndex];
                inputTmp.clear();
            }

            return inputBufIndex;
        }
    }

    /**
     * Queues length bytes with pts and then polls output without blocking. A header output is
     * consumed and released, and the loop goes on; the first frame output is returned for the
     * caller to release. The method returns -1 when nothing is ready, when buffers change, or when
     * anything throws.
     */
    public int PushAndEncodeFrame(int inputBufIndex, int length, long pts)
    {
        synchronized (this) {
            try {
                h264enc.queueInputBuffer(inputBufIndex, 0, length, pts, 0);

                MediaCodec.BufferInfo  info = new MediaCodec.BufferInfo();
                // Starts at 0 so the loop runs at least once.
                int outputBufIndex = 0;
                while (outputBufIndex >= 0) {
                    // A timeout of 0 polls without waiting; any negative status ends the loop.
                    outputBufIndex = h264enc.dequeueOutputBuffer(info, 0);
                    if (outputBufIndex >= 0) {
                        // one encoded frame output
                        if (spsPpsBuffer != null) {
                            outputTmp = outputs[outputBufIndex];
                            outSize = info.size;
                            outPts = info.presentationTimeUs;
                            // the caller releases it through ReleaseOutputBuffer
                            return outputBufIndex;
                        } else {
                            // Copies the header bytes before the buffer goes back to the codec.
                            final byte[] header = new byte[info.size];
                            outputs[outputBufIndex].get(header);
                            spsPpsBuffer = ByteBuffer.allocateDirect(info.size + 8);
                            spsPpsBuffer.put(header);
                            spsPpsBuffer.position(0);
                            // getInt reads the first four bytes big-endian, so 0x1 means the
                            // buffer begins 00 00 00 01.
                            if (spsPpsBuffer.getInt() == 0x1) {
                                spsPpsBuffer.position(0);
                                headerLen = info.size;
                            } else {
                                // A rejected buffer is dropped, and the next output is tried as
                                // the header again.
                                spsPpsBuffer = null;
                                headerLen = 0;
                            }

                            // Released here because header buffers are never handed to the caller.
                            h264enc.releaseOutputBuffer(outputBufIndex, false);
                        }
                    } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                        // This status is negative, so the loop ends after the refresh and the
                        // method returns -1.
                        inputs = h264enc.getInputBuffers();
                        outputs = h264enc.getOutputBuffers();
                    }
                }
            } catch (Exception e) {
                YCLog.error(this, e);
            }
        }

        return -1;
    }

    /**
     * Must be called with an index returned by PushAndEncodeFrame, once outputTmp has been read.
     */
    public void ReleaseOutputBuffer(int index)
    {
        synchronized (this) {
            h264enc.releaseOutputBuffer(index, false);
        }
    }

    /**
     * Needs API 17; below that it returns null. Codecs are visited from the last index down to 0,
     * so cinfos holds the encoders that support mime and are not disabled, in reverse list order.
     * The first candidate whose name passes the StartShell check against a whitelist entry wins.
     * With the whitelist ignored, the last element is used instead, which is the candidate with
     * the lowest list index. Either path sets mColorFormat to YUV420SemiPlanar.
     */
    private static String findCodecNameAndSetColorFormat(String mime, boolean isIgnoreCodecWhiteList) {
        String result = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            List<MediaCodecInfo> cinfos = new ArrayList<>();

            for (int i = MediaCodecList.getCodecCount() - 1; i >= 0; i--) {
                MediaCodecInfo mInfo = MediaCodecList.getCodecInfoAt(i);
                if (!mInfo.isEncoder() || !isSupportMime(mInfo, mime) || isDisabledCodec(mInfo.getName())) {
                    continue;
                }
                cinfos.add(mInfo);
            }

            for (MediaCodecInfo cinfo : cinfos) {
                int k = 0;

                // 如果在blackList中才查看黑名单
                for (k = 0; k < unSupportedH264HwCodecPrefixes.length; k++) {
                    if (StartShell.A(146, cinfo.getName() , unSupportedH264HwCodecPrefixes[k])) {
                        break;
                    }
                }

                // With the blacklist empty, the loop above never runs and k stays 0, so the
                // whitelist check always runs.
                if (k >= unSupportedH264HwCodecPrefixes.length) {

                    // 以处理型号优先
                    for (k=0; k<supportedH264HwCodecPrefixes.length; k++) {
                        if (StartShell.A(147, cinfo.getName() , supportedH264HwCodecPrefixes[k])) {

                            mColorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
                            return cinfo.getName();
                        }
                    }

                }

            }
            // 如果符合以上目标型号的找不到,则返回最后一个(忽略白名单)
            if (isIgnoreCodecWhiteList && cinfos.size() != 0) {
                // Because the list was filled in reverse, this is the matching encoder with the
                // lowest platform index.
                MediaCodecInfo cinfo = cinfos.get(cinfos.size() - 1);

                mColorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
                return cinfo.getName();
            }
        }

        return result;
    }

    /**
     * Combines StartShell checks of the name against the listed strings; the last check is
     * negated, so the codec counts as disabled whenever that check fails.
     */
    private static boolean isDisabledCodec(String codecname) {
        return (StartShell.A(148, codecname , "OMX.google.") || StartShell.A(149, codecname , "OMX.PV.") ||
                StartShell.A(150, codecname , "OMX.ittiam") || StartShell.A(151, codecname , ".sw.dec") || !StartShell.A(152, codecname , "OMX."));
    }

    /**
     * Returns true at the first supported type that passes the StartShell check against mime, and
     * false for an empty type list.
     */
    private static boolean isSupportMime(MediaCodecInfo mInfo, String mime) {
        boolean isSupport = false;
        String[] types = mInfo.getSupportedTypes();
        for (int i = 0; i < types.length; i++) {
            if (StartShell.A(153, mime , types[i])) {
                isSupport = true;
                break;
            }
        }
        return isSupport;
    }

}
