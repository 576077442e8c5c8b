package app.morph;

import a.b.k.r;
import a.f.f.b_2;

import android.animation.TypeEvaluator;

/**
 * Interpolates path data for an animator by blending start and end nodes into one array that is
 * kept and reused between calls.
 */
public class PathDataEvaluator implements TypeEvaluator<b_2[]> {
    public b_2[] cachedPoints;

    /**
     * The current implementation is straightforward: Put in the check if the arrays be interpolated. Then interpolate.
     *
     * @param fraction - Interpolation fraction.
     * @param nodes    - Start PathData.
     * @param nodes2   - End PathData.
     * @return - interpolated PathData.
     */
    @Override
    public b_2[] evaluate(float fraction, b_2[] nodes, b_2[] nodes2) {
        if (!r.a(nodes, nodes2)) {
            throw new IllegalArgumentException("Can't interpolate between two incompatible pathData");
        }
        // The array is rebuilt only when this check fails against the start nodes. Later calls
        // overwrite and return the same instance, so callers must not keep it across frames.
        if (!r.a(cachedPoints, nodes)) {
            cachedPoints = r.a(nodes);
        }

        for (int i = 0; i < nodes.length; i++) {
            b_2 target = cachedPoints[i];
            b_2 start = nodes[i];
            b_2 end = nodes2[i];
            // copy the node type, then blend each parameter linearly
            target.a_4 = start.a_4;
            // The loop bound comes from start, so end and target arrays need at least as many
            // entries.
            for (int j = 0; j < start.b.length; j++) {
                // Example: fraction 0.25, start 4, end 8 gives 8*0.25 + 0.75*4 = 5.
                target.b[j] = end.b[j] * fraction + (1.0f - fraction) * start.b[j];
            }
        }

        return cachedPoints;
    }

}
