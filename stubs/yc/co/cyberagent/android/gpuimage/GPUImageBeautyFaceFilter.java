/*
 * Stand-in for the beauty filter of the media SDK's bundled GPUImage copy (not served). The
 * stand-in media SDK draws no camera frames, so the filter only carries its strength.
 */
package yc.co.cyberagent.android.gpuimage;

public class GPUImageBeautyFaceFilter {

    private final float mLevel;

    public GPUImageBeautyFaceFilter(float level) {
        mLevel = level;
    }
}
