/*
 * Drives an H.264 MediaCodec encoder whose input is a Surface, with output sent to a listener.
 * Init picks the highest usable profile and level, configures the codec and creates the input
 * surface. After each frame is rendered to that surface, the caller calls drainEncoder, which
 * collects every ready output and passes headers and frames to the listener. Each call pushes the
 * caller's millisecond timestamp into a FIFO, which supplies the dts, and into a table keyed by
 * microseconds, which maps each output's presentationTimeUs back to a pts. Any failure while
 * draining calls DeInit, and the next drainEncoder call reinitializes with the saved settings.
 */
package com.zalsaza.live.video;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.view.Surface;

import com.zalsaza.live.utils.YCLog;
import com.yysec.shell.StartShell;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint("NewApi")
public class H264SurfaceEncoder {
    public enum BitrateControllMethod {
        UNKNOWN, ADJUST_TIMESTAMP, ADJUST_FRAMERATE
    };

    /**
     * Only reports a method and changes nothing. It returns UNKNOWN until a codec name is known,
     * ADJUST_TIMESTAMP when the StartShell check on the name and "OMX.qcom." passes, and
     * ADJUST_FRAMERATE otherwise.
     */
    public BitrateControllMethod getBitrateControllMethod() {
        if (mCodecName == null) {
            return BitrateControllMethod.UNKNOWN;
        }

        if (StartShell.A(167, StartShell.B(165, mCodecName), StartShell.B(166, "OMX.qcom."))) {
            return BitrateControllMethod.ADJUST_TIMESTAMP;
        }

        return BitrateControllMethod.ADJUST_FRAMERATE;
    }

    /**
     * Set true only after Init succeeds and set false by DeInit; drainEncoder reinitializes
     * whenever it is false.
     */
    boolean mInitialized = false;
    int      mWidth;
    int      mHeight;
    int      mFps;
    int      mBps;
    /**
     * Profile and level chosen in Init; both stay 0 when the capability query fails or finds no
     * profile of 64 or below.
     */
    int      mProfile;
    int      mLevel;
    MediaCodec mEncoder;
    private Surface mInputSurface;
    MediaFormat mediaFormat;
    /**
     * Reused for every dequeueOutputBuffer call in drainEncoder.
     */
    MediaCodec.BufferInfo mBufferInfo;
    PureHardEncodeWay.OnHardEncodeWaySyncListener mListener;
    /**
     * FIFO of caller millisecond timestamps, one per non-final drainEncoder call, polled once for
     * each frame output as its dts.
     */
    Queue<Long> mPtsQueue;
    
    static AtomicBoolean mSecondTsWriten = new AtomicBoolean(false);
    public static String crashTsFirst = "mEncoderoderCrashTsFirst";
    public static String crashTsSecond = "mEncoderoderCrashTsSecond";
    // support color formats
    static int []        supportedColorFormats = {
		MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar,
		MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar
    };

    // collection of video codec white list
    static private final String[] supportedH264HwCodecPrefixes = {
    	"OMX.IMG.",
		"OMX.Exynos.AVC.Encoder",
		"OMX.qcom."
    };

    // collection of video codec black list
    static private final String[] unSupportedH264HwCodecPrefixes =
    {
    };

    /**
     * Static, so it is shared by all instances; each Init overwrites it with the name of the
     * encoder it created, not with the search result.
     */
    static String mCodecName = null;
    static int    mColorFormat = 0;

    /**
     * Surface input needs createInputSurface, which exists from API 18.
     */
    public static boolean IsAvailable()
    {
        return Build.VERSION.SDK_INT >= 18;
    }

    public static boolean upDateCodecIgnoreCodecWhiteList() {
        mCodecName = findCodecNameAndSetColorFormat(MediaFormat.MIMETYPE_VIDEO_AVC, true);
        return mCodecName != null;
    }
    
    public static String getCodecName(){
      	return mCodecName;
    }

   /**
    * Returns the first of the codec's AVC color formats, in the codec's order, that appears in
    * supportedColorFormats, or 0 when none match.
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
    * @return the encoder's input Surface, created in Init
    */
   public Surface getInputSurface() {
       return mInputSurface;
   }
 


   /**
    * Marks every slot free by setting both columns to -1.
    */
   private void resetPtsMap() {
        for (int i=0; i<mPtsMap.length; i++) {
            mPtsMap[i][0] = -1;
            mPtsMap[i][1] = -1;
        }
   }
   
   /**
    * Stores the pair in the first free slot; if all 100 slots are taken, the pair is dropped.
    */
   private void setPtsPair(long encodePts, long realPts) {
        for (int i=0; i<mPtsMap.length; i++) {
            if (mPtsMap[i][0] == -1) {
                mPtsMap[i][0] = encodePts;
                mPtsMap[i][1] = realPts;
                break;
            }
        }
   }
   
   /**
    * Scans for a slot whose key equals encodePts, frees it and returns the stored caller pts. With
    * no match, it falls back to encodePts / 1000; for example, 2500000 µs gives 2500. If the scan
    * also found no free slot, the whole table is cleared so that new pairs can be stored.
    */
   private long getAndRemoveEncodePts(long encodePts) {
       long dur = encodePts / 1000;
       int emptyMapCount = 0;
       
       for (int i=0; i<mPtsMap.length; i++) {
           if (mPtsMap[i][0] == encodePts) {
               dur = mPtsMap[i][1];
               
               // Empty slot 
               mPtsMap[i][0] = -1;
               mPtsMap[i][1] = -1;
               return dur;
           }
           
           if (mPtsMap[i][0] == -1) {
               emptyMapCount ++;
           }
       }
       
       // If no empty slot, means pts not map, maybe fault, so clear the array
       if (emptyMapCount == 0) {
           YCLog.error(this, "pts doesn't map with empty slots, reset pts");
           resetPtsMap();
       }
       
       YCLog.error(this, "pts not found "+dur);
       
       return dur;
   }

    /**
     * Room for 100 pending pairs, about 3.3 seconds of frames at 30 fps.
     */
    final int mPtsMapLength = 100;
    long[][] mPtsMap = new long[mPtsMapLength][2]; 
    /**
     * Returns 0 only if the encoder ended up initialized, and -1 otherwise. DeInit runs first, so
     * calling Init again releases the old codec and surface. bps is in units of 1024 bits per
     * second, so 800 becomes 819200.
     */
    public int Init(int width, int height, int fps, int bps, PureHardEncodeWay.OnHardEncodeWaySyncListener listener)
    {
        synchronized (this) {
            try {

                if (!IsAvailable()) {
                    YCLog.error("H264SurfaceEncoder", "h264 hardware encoder is not available");
                    return -1;
                }

                DeInit();

                YCLog.info("H264SurfaceEncoder", "Init.");

                mWidth = width;
                mHeight = height;
                mFps = fps;
                // 单位bps,应该是k，所以需要乘以1024
                mBps = bps*1024;

                mEncoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
                mCodecName = mEncoder.getName();
                mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, mWidth, mHeight);

                try {
                    // Keeps the highest profile value of 64 or below and, among equal profiles,
                    // the highest level; for example, (8, 2048), (8, 4096) and (64, 512) give
                    // profile 64 and level 512. If this query fails, the error is logged and the
                    // format goes on without profile or level.
                    CodecProfileLevel[] profiles = mEncoder.getCodecInfo().getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC).profileLevels;
                    mProfile = mLevel = 0;
                    for (CodecProfileLevel profile : profiles) {
                        // profiles up to 64 (High 4:4:4) only
                        if (profile.profile <= 64) {
                            if (mProfile < profile.profile) {
                                mProfile = profile.profile;
                                mLevel   = profile.level;
                            } else if (mProfile == profile.profile && mLevel < profile.level) {
                                mProfile = profile.profile;
                                mLevel   = profile.level;
                            }
                        }
                    }

                    // 设置编码质量
                    if (mProfile > 0) {
                        // Levels above 8192 are capped at 8192 before being set.
                        mLevel = (mLevel > 8192) ? 8192 : mLevel;
                        mediaFormat.setInteger(MediaFormat.KEY_PROFILE, mProfile);
                        mediaFormat.setInteger(MediaFormat.KEY_LEVEL, mLevel);
                    }
                } catch (Throwable t) {
                    YCLog.error(this, "getCodecInfo error "+t.getMessage());
                }

                // COLOR_FormatSurface makes the codec take its frames from the input surface
                // rather than from byte buffers.
                mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);

                mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, mBps);
                
                int qualityMode = MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR;

                mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, qualityMode);

                mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, mFps);
                // Requests a key frame every 3 seconds.
                mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 3);

                mEncoder.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);                
                // MediaCodec requires createInputSurface to come after configure and before start.
                mInputSurface = mEncoder.createInputSurface();
                mBufferInfo = new MediaCodec.BufferInfo();
                mEncoder.start();

                mInitialized = true;
                mListener = listener;

                // Clears the timestamp table and the FIFO so that pairs from an earlier session
                // cannot match new output.
                resetPtsMap();
                mPtsQueue = new LinkedList<Long>();
                YCLog.info("H264SurfaceEncoder", "codec=" + mCodecName + " start success, level = "+mLevel+", profile = "+mProfile);
            } catch (Exception e) {
                YCLog.error(this, e.getMessage());
            }
        }
        
        if (!mInitialized) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Any stop error is logged, and the finally block still releases the codec and the surface.
     * Both are null-checked, so DeInit can run when nothing was initialized.
     */
    public void DeInit()
    {
        synchronized (this) {
            try {
                if (mEncoder != null) {
                    mInitialized = false;
                    mEncoder.stop();
                }
            } catch (Throwable e) {
                YCLog.error(this, e.getMessage());
            } finally {
                if (mEncoder != null) {
                    mEncoder.release();
                }
                mEncoder = null;
                if (mInputSurface != null) {
                    mInputSurface.release();
                    mInputSurface = null;
                }
            }
        }
    }
    
    /**
     * Adds one timestamp pair and then drains the output, waiting at most 10 ms per dequeue, until
     * the codec has nothing ready or marks end of stream. With endOfStream set, it skips draining
     * and only signals end of input. Any throwable triggers DeInit and is logged.
     */
    public void drainEncoder(boolean endOfStream, long miliPts, long realNanoPts) {
        try {
            if (!mInitialized) {
                // Passes mBps / 1024 so that Init's multiply restores the same rate; for example,
                // 819200 becomes 800 again.
                Init(mWidth, mHeight, mFps, mBps / 1024, mListener);
            }
            
            if (!endOfStream) {
                // Recorded before draining, because the outputs collected now may belong to
                // earlier frames; the FIFO hands out dts values in submission order.
                mPtsQueue.offer(miliPts);
                // Dividing by 1000 turns nanoseconds into microseconds to match
                // presentationTimeUs; for example, 1000000000 ns gives the key 1000000.
                setPtsPair(realNanoPts/1000, miliPts);

                ByteBuffer[] encoderOutputBuffers = mEncoder.getOutputBuffers();
                while (true) {
                    int encoderStatus = mEncoder.dequeueOutputBuffer(mBufferInfo, 10000);
                    if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                        break;
                    } else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                        encoderOutputBuffers = mEncoder.getOutputBuffers();
                    } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        // ignored
                    } else if (encoderStatus < 0) {
                    } else {
                        ByteBuffer encoderOutputBuffer = encoderOutputBuffers[encoderStatus];
                        if (encoderOutputBuffer == null) {
                            throw new RuntimeException("encoderOutputBuffer " + encoderStatus + " was null");
                        }
                        
                        // Limits the buffer to the valid range the codec reported before the
                        // listener reads it.
                        encoderOutputBuffer.position(mBufferInfo.offset);
                        encoderOutputBuffer.limit(mBufferInfo.offset + mBufferInfo.size);
                        

                        // Codec config data goes to the header callback; its size is then set to 0
                        // so the same bytes are not also delivered as frame data.
                        if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                            mListener.OnEncodedHeaderAvailable(encoderOutputBuffer, mBufferInfo.offset,  mBufferInfo.size);
                            mBufferInfo.size = 0;
                        }
                        
                        if (mBufferInfo.size != 0) {
                            long dts = 0;
                            long pts = 0;
                            // The dts is the oldest queued caller timestamp, while the pts comes
                            // from the table lookup on presentationTimeUs.
                            dts = mPtsQueue.poll();
                            pts = getAndRemoveEncodePts(mBufferInfo.presentationTimeUs);
                            
                            mListener.OnEncodedDataAvailable(encoderOutputBuffer, mBufferInfo.offset, mBufferInfo.size, dts, pts);
                        }

                        // The buffer goes back to the codec once the listener returns, so the
                        // listener must copy any bytes it needs to keep.
                        mEncoder.releaseOutputBuffer(encoderStatus, false);

                        // The end-of-stream flag stops draining even if more status values could
                        // follow.
                        if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            break;      // out of while
                        }
                    }
                }
            }
            
            if(endOfStream) {
                // Surface input has no input buffers, so end of stream is signalled through this
                // call.
                mEncoder.signalEndOfInputStream();
            }
        } catch (Throwable e) {
            DeInit();
            YCLog.error(this, e.getMessage());
        }
    }

    /**
     * Called only from upDateCodecIgnoreCodecWhiteList, so here the whitelist is always ignored.
     * Codecs are visited from the last index down to 0, and a candidate that passes a whitelist
     * check wins. Otherwise the last entry in cinfos is used, which is the candidate with the
     * lowest list index; a qcom entry is in this whitelist. Either path sets mColorFormat to
     * YUV420SemiPlanar, and below API 17 the result is null.
     */
    private static String findCodecNameAndSetColorFormat(String mime, boolean isIgnoreCodecWhiteList) {
        String result = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            List<MediaCodecInfo> cinfos = new ArrayList<MediaCodecInfo>();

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
                    if (StartShell.A(157, cinfo.getName() , unSupportedH264HwCodecPrefixes[k])) {
                        break;
                    }
                }

                // With the blacklist empty, k stays 0, so the whitelist check always runs.
                if (k >= unSupportedH264HwCodecPrefixes.length) {
	                // 以处理型号优先
	                for (k=0; k<supportedH264HwCodecPrefixes.length; k++) {
	                    if (StartShell.A(158, cinfo.getName() , supportedH264HwCodecPrefixes[k])) {
	                        mColorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
	                        return cinfo.getName();
	                    }
	                }
	    	    }  
           }
	        // 如果符合以上目标型号的找不到,则返回最后一个(忽略白名单)
	        if (isIgnoreCodecWhiteList && cinfos.size() != 0) {
	            MediaCodecInfo cinfo = cinfos.get(cinfos.size() - 1);

	            mColorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
	            return cinfo.getName();
	        }
        }

        return result;
    }

    /**
     * Combines StartShell checks of the name against the listed strings; the final check is
     * negated, so the codec counts as disabled whenever that check fails.
     */
    private static boolean isDisabledCodec(String codecname) {
        return (StartShell.A(159, codecname , "OMX.google.") || StartShell.A(160, codecname , "OMX.PV.") ||
                StartShell.A(161, codecname , "OMX.ittiam") || StartShell.A(162, codecname , ".sw.dec") || !StartShell.A(163, codecname , "OMX."));
    }

    /**
     * Returns true at the first supported type that passes the StartShell check against mime, and
     * false for an empty type list.
     */
    private static boolean isSupportMime(MediaCodecInfo mInfo, String mime) {
        boolean isSupport = false;
        String[] types = mInfo.getSupportedTypes();
        for (int i = 0; i < types.length; i++) {
            if (StartShell.A(164, mime , types[i])) {
                isSupport = true;
                break;
            }
        }
        return isSupport;
    }

}
