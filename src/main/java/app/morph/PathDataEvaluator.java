package app.morph;

import android.animation.TypeEvaluator;

import androidx.core.graphics.PathParser;
import androidx.core.graphics.PathParser.PathDataNode;

/**
 * Interpolates path data for an animator by blending start and end nodes into one array that is
 * kept and reused between calls.
 */
public class PathDataEvaluator implements TypeEvaluator<PathDataNode[]> {
    public PathDataNode[] cachedPoints;

    /**
     * The current implementation is straightforward: Put in the check if the arrays be interpolated. Then interpolate.
     *
     * @param fraction - Interpolation fraction.
     * @param startNodes - Start PathData.
     * @param endNodes - End PathData.
     * @return - interpolated PathData.
     */
    @Override
    public PathDataNode[] evaluate(float fraction, PathDataNode[] startNodes, PathDataNode[] endNodes) {
        if (!PathParser.canMorph(startNodes, endNodes)) {
            throw new IllegalArgumentException("Can't interpolate between two incompatible pathData");
        }
        // The array is rebuilt only when this check fails against the start nodes. Later calls
        // overwrite and return the same instance, so callers must not keep it across frames.
        if (!PathParser.canMorph(cachedPoints, startNodes)) {
            cachedPoints = PathParser.deepCopyNodes(startNodes);
        }

        for (int i = 0; i < startNodes.length; i++) {
            PathDataNode target = cachedPoints[i];
            PathDataNode start = startNodes[i];
            PathDataNode end = endNodes[i];
            // copy the node type, then blend each parameter linearly
            target.mType = start.mType;
            // The loop bound comes from start, so end and target arrays need at least as many
            // entries.
            for (int j = 0; j < start.mParams.length; j++) {
                // Example: fraction 0.25, start 4, end 8 gives 8*0.25 + 0.75*4 = 5.
                target.mParams[j] = end.mParams[j] * fraction + (1.0f - fraction) * start.mParams[j];
            }
        }

        return cachedPoints;
    }

}
