/*
 * Checks LP_Solver on Example's instance. solveWithAj must give lambda 7/3 and mark only the cells
 * where class 1 meets server 2 and class 2 meets server 1. The full variant must return every
 * delta value along with lambda. A null table must give null.
 */
package mapping;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import mapping.data.DeltaStar;
import mapping.data.JobClassesTable;
import org.junit.Test;

/*
 * The instance of Example: class 1 (arrival 2) is served at 4 by server 1 and 1 by server 3; class 2
 * (arrival 1) at 2 by server 2 and 1 by server 3; every availability is 1. The class rows give
 * 2 lambda <= 4 d1_1 + d1_3 <= 4 + d1_3 and lambda <= 2 d2_2 + d2_3 <= 2 + d2_3, so with server 3's
 * d1_3 + d2_3 <= 1, 3 lambda <= 7. Equality holds only at d1_1 = d2_2 = 1, d1_3 = 2/3, d2_3 = 1/3,
 * and servers 1 and 2 are then full, so d1_2 = d2_1 = 0: lambda = 7/3 is the unique optimum.
 */
public class LP_SolverTest {

    /**
     * 7/3 has no exact double, and the simplex result carries rounding, so values are compared
     * within this margin.
     */
    private static final double TOLERANCE = 1e-6;

    @Test
    public void solveWithAjKeepsLambdaAndOnlyTheZeroCells() throws Exception {
        DeltaStar deltaStar = LP_Solver.solveWithAj(Example.servers(), Example.jobClasses());

        assertEquals(7.0 / 3, deltaStar.getLambdaStart(), TOLERANCE);
        // zero[l][k] uses the same 0-based indices as isZero, so zero[0][1] is class 1 on server
        // 2.
        boolean[][] zero = new boolean[2][3];
        for (int l = 0; l < 2; l++) {
            for (int k = 0; k < 3; k++) {
                zero[l][k] = deltaStar.isZero(l, k);
            }
        }
        // Only cells equal to zero are marked: d1_3 = 2/3 is positive, so zero[0][2] is false.
        assertArrayEquals(new boolean[] {false, true, false}, zero[0]);
        assertArrayEquals(new boolean[] {true, false, false}, zero[1]);
    }

    @Test
    public void fullDeltaStarReturnsEveryCellAndLambda() throws Exception {
        Object[] result = LP_Solver.solveWithAjAndReturnFullDeltaStar(Example.servers(), Example.jobClasses());

        // result[0] has one row per class and one column per server; the server 3 column sums to
        // 2/3 + 1/3 = 1, its availability.
        double[][] delta = (double[][]) result[0];
        assertEquals(2, delta.length);
        assertArrayEquals(new double[] {1, 0, 2.0 / 3}, delta[0], TOLERANCE);
        assertArrayEquals(new double[] {0, 1, 1.0 / 3}, delta[1], TOLERANCE);
        // result[1] is lambda boxed as a Double and unboxed here.
        assertEquals(7.0 / 3, (Double) result[1], TOLERANCE);
    }

    @Test
    public void aNullTableGivesNull() throws Exception {
        // A null in either table yields null rather than an exception. In the second call, the
        // empty JobClassesTable does not matter because servers is null.
        assertNull(LP_Solver.solveWithAj(Example.servers(), null));
        assertNull(LP_Solver.solveWithAj(null, new JobClassesTable()));
        assertNull(LP_Solver.solveWithAjAndReturnFullDeltaStar(null, Example.jobClasses()));
    }
}
