package app.graphics;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

public abstract class PathUtils {

    /**
     * One instance per cache kind and thread; the number is the kind tag. Values are reused across
     * calls, so a caller must not keep them after returning.
     */
    public static final ThreadLocalCache measureCache = new ThreadLocalCache(0);
    public static final ThreadLocalCache pathCache = new ThreadLocalCache(1);
    public static final ThreadLocalCache segmentCache = new ThreadLocalCache(2);
    public static final ThreadLocalCache pointCache = new ThreadLocalCache(3);
    /**
     * Components of a unit vector at 45 degrees, so the mapped length averages the x and y
     * scaling.
     */
    public static final float SQRT2_HALF = (float) (Math.sqrt(2) / 2);

    /**
     * Slices a portion of the path based on the specified range and offset.
     *
     * @param path  The path to be trimmed.
     * @param start Position in the path to start, in percent (0f - 1f).
     * @param end   Position in the path to end, in percent (0f - 1f).
     * @param offset Offset in the path to shift, in percent (0f - 1f).
     */
    public static void trimPath(Path path, float start, float end, float offset) {
        PathMeasure pathMeasure = (PathMeasure) measureCache.get();
        Path trimPath = (Path) pathCache.get();
        Path segment = (Path) segmentCache.get();

        // Step 1: Measure the path to get its length
        pathMeasure.setPath(path, false);
        float pathLength = pathMeasure.getLength();

        // start 1 and end 0 leaves the path unchanged rather than empty.
        if (start == 1 && end == 0) {
            return;
        } else if (pathLength < 1 || Math.abs(end - start - 1) < 0.01) {
            // Path too short, or the range covers the whole path
            return;
        }

        // Step 2: Convert percentages to actual positions on the path
        float startPos = start * pathLength;
        float endPos = end * pathLength;
        float positionOffset = offset * pathLength;

        // Step 3: Adjust start and end based on offset
        float adjustedStart = Math.min(startPos, endPos);
        float adjustedEnd = Math.max(startPos, endPos);
        startPos = adjustedStart + positionOffset;
        endPos = adjustedEnd + positionOffset;

        if (startPos >= pathLength && endPos >= pathLength) {
            // Both ends past the end: shift them back by whole lengths, e.g. 120 and 150 on a
            // length of 100 become 20 and 50.
            startPos = MathUtils.floorMod(startPos, pathLength);
            endPos = MathUtils.floorMod(endPos, pathLength);
        }
        if (startPos < 0) {
            startPos = MathUtils.floorMod(startPos, pathLength);
        }
        if (endPos < 0) {
            endPos = MathUtils.floorMod(endPos, pathLength);
        }

        // An empty range leaves an empty path
        if (startPos == endPos) {
            path.reset();
            return;
        } else if (startPos >= endPos) {
            // Wraps around, normalize the start position
            startPos -= pathLength;
        }

        // Step 4: Reset trimPath and extract segment based on computed startPos and endPos
        trimPath.reset();
        // A negative start is reached when the range wraps; the tail before zero is added below.
        pathMeasure.getSegment(startPos, endPos, trimPath, true);

        // Step 5: Handle wraparound cases by extracting the missing segment
        if (endPos > pathLength) {
            segment.reset();
            pathMeasure.getSegment(0, endPos % pathLength, segment, true);
            trimPath.addPath(segment);
        } else if (startPos < 0) {
            segment.reset();
            pathMeasure.getSegment(startPos + pathLength, pathLength, segment, true);
            trimPath.addPath(segment);
        }

        // Step 6: Replace the original path with the trimmed path
        path.set(trimPath);
    }

    /**
     * Closes the specified stream, ignoring checked exceptions.
     *
     * @param stream The stream to close.
     */
    public static void closeQuietly(Closeable stream) {
        try {
            // Null input is ignored.
            if (stream != null) stream.close();
        } catch (RuntimeException rethrown) {
            // Unchecked exceptions still propagate; only checked ones are swallowed.
            throw rethrown;
        } catch (Exception ignore) {
        }
    }

    public static float getScreenDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Returns the length the matrix gives a unit vector, i.e. its average scale; 1 for identity, 2
     * for a uniform scale of 2.
     */
    public static float getMatrixScale(Matrix matrix) {
        float[] unitVector = (float[]) pointCache.get();
        // Mapping two points and subtracting cancels any translation in the matrix.
        unitVector[0] = unitVector[1] = 0;
        unitVector[2] = unitVector[3] = SQRT2_HALF;
        matrix.mapPoints(unitVector);
        return (float) Math.hypot(unitVector[2] - unitVector[0],
                unitVector[3] - unitVector[1]);
    }
}
