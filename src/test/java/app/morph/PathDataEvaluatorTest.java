/*
 * Checks that PathDataEvaluator blends two node arrays from PathParser linearly by the fraction,
 * writing the result into one array that it returns again on every call, and that it rejects pairs
 * whose node types or counts differ. JUnit makes a new instance for each test, so each test parses
 * its own from and to arrays.
 */
package app.morph;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import androidx.core.graphics.PathParser;
import androidx.core.graphics.PathParser.PathDataNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The path morph blends two compatible node arrays into one reused array. */
@RunWith(RobolectricTestRunner.class)
public class PathDataEvaluatorTest {
    private final PathDataNode[] from = PathParser.createNodesFromPathData("M0 0 L10 20");
    private final PathDataNode[] to = PathParser.createNodesFromPathData("M4 8 L30 40");

    @Test
    public void blendsEveryParameterIntoTheSameArray() {
        PathDataEvaluator evaluator = new PathDataEvaluator();
        // At 0.25 each parameter is from plus a quarter of the gap: M gives 0+0.25*4=1 and
        // 0+0.25*8=2, L gives 10+0.25*20=15 and 20+0.25*20=25.
        PathDataNode[] quarter = evaluator.evaluate(0.25f, from, to);
        assertEquals('M', quarter[0].mType);
        assertEquals('L', quarter[1].mType);
        assertArrayEquals(new float[] {1, 2}, quarter[0].mParams, 0f);
        assertArrayEquals(new float[] {15, 25}, quarter[1].mParams, 0f);
        // The second call returns the very array of the first, so a caller that keeps an earlier
        // result must copy it before evaluating again.
        assertSame(quarter, evaluator.evaluate(1f, from, to));
        // The old reference now holds the values for fraction 1.
        assertArrayEquals(new float[] {30, 40}, quarter[1].mParams, 0f);
        // The input nodes are left unchanged.
        assertArrayEquals(new float[] {10, 20}, from[1].mParams, 0f);
    }

    @Test
    public void incompatiblePathsAreRefused() {
        PathDataEvaluator evaluator = new PathDataEvaluator();
        assertThrows(IllegalArgumentException.class,
                () -> evaluator.evaluate(0.5f, from, PathParser.createNodesFromPathData("M0 0 C1 1 2 2 3 3")));
        assertThrows(IllegalArgumentException.class,
                () -> evaluator.evaluate(0.5f, from, PathParser.createNodesFromPathData("M0 0 L1 1 L2 2")));
    }
}
