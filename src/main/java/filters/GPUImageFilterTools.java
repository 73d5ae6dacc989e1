/*
 * Builds one GPUImage filter per FilterType. Where a filter has a strength setting, FilterAdjuster
 * maps a 0–100 seek-bar position onto that setting. createFilter supplies the filter; wrapping it
 * in a FilterAdjuster gives the callback used by the seek bar.
 */
package filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;

/** The camera's filters (GPUImage's own) and the seek-bar adjusters of those that take a value. */
public final class GPUImageFilterTools {

    /** In the order of the names in R.array.filter_names, which the choose-filter dialog lists. */
    public enum FilterType {
        /**
         * Reordering these constants changes which filter each dialog row produces, because the
         * dialog's position is used as the index into values().
         */
        SOBEL_EDGE_DETECTION, GRAYSCALE, SEPIA, INVERT, EMBOSS
    }

    public static GPUImageFilter createFilter(Context context, FilterType type) {
        switch (type) {
            case GRAYSCALE:
                return new GPUImageGrayscaleFilter();
            case SEPIA:
                return new GPUImageSepiaToneFilter();
            case INVERT:
                return new GPUImageColorInvertFilter();
            case EMBOSS:
                return new GPUImageEmbossFilter();
            // This branch covers SOBEL_EDGE_DETECTION, so every type yields a filter.
            default:
                return new GPUImageSobelEdgeDetectionFilter();
        }
    }

    /** Maps a seek-bar percentage onto a filter's value; adjuster is null for a fixed filter. */
    public static final class FilterAdjuster {
        public final Adjuster adjuster;

        /**
         * Grayscale and invert match no branch and get a null adjuster, which makes adjust do
         * nothing for them.
         */
        public FilterAdjuster(GPUImageFilter filter) {
            if (filter instanceof GPUImageSobelEdgeDetectionFilter) {
                GPUImageSobelEdgeDetectionFilter sobel = (GPUImageSobelEdgeDetectionFilter) filter;
                // Line size runs from 0 to 5; for example, 50 percent gives 2.5.
                adjuster = percentage -> sobel.setLineSize(range(percentage, 0f, 5f));
            } else if (filter instanceof GPUImageSepiaToneFilter) {
                GPUImageSepiaToneFilter sepia = (GPUImageSepiaToneFilter) filter;
                // Sepia intensity runs from 0 to 2, so 50 percent gives 1.0.
                adjuster = percentage -> sepia.setIntensity(range(percentage, 0f, 2f));
            } else if (filter instanceof GPUImageEmbossFilter) {
                GPUImageEmbossFilter emboss = (GPUImageEmbossFilter) filter;
                // Emboss intensity runs from 0 to 4, so 25 percent gives 1.0.
                adjuster = percentage -> emboss.setIntensity(range(percentage, 0f, 4f));
            } else {
                adjuster = null;
            }
        }

        public void adjust(int percentage) {
            if (adjuster != null) {
                adjuster.adjust(percentage);
            }
        }

        private static float range(int percentage, float start, float end) {
            // The result is linear and not clamped. For Sobel, (5-0)*120/100+0 = 6.0 at 120
            // percent, and 0 percent gives start.
            return (end - start) * percentage / 100f + start;
        }
    }

    public interface Adjuster {
        void adjust(int percentage);
    }
}
