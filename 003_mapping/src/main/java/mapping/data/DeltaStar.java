/*
 * Holds a solver result: the optimal lambda, plus a set of (class, server) cells whose delta is
 * zero. Each cell is flattened to the single integer l * serversNumber + k.
 */
package mapping.data;

import java.util.HashSet;
import java.util.Set;

/** The optimal lambda, and the cells (class l, server k; both 0-based) whose delta is zero. */
public class DeltaStar {

    private final int serversNumber;
    private final Set<Integer> zeros = new HashSet<>();
    /**
     * This stays 0 until setLambdaStart is called.
     */
    private double lambdaStart;

    public DeltaStar(int serversNumber) {
        this.serversNumber = serversNumber;
    }

    /** Records that class l gets no share of server k. */
    public void addZero(int l, int k) {
        // With 3 servers, cell (1, 0) is stored as 3 and cell (0, 2) as 2. Codes stay distinct
        // only while k < serversNumber, and adding a cell twice changes nothing.
        zeros.add(l * serversNumber + k);
    }

    public boolean isZero(int l, int k) {
        return zeros.contains(l * serversNumber + k);
    }

    public double getLambdaStart() {
        return lambdaStart;
    }

    public void setLambdaStart(double lambdaStart) {
        this.lambdaStart = lambdaStart;
    }
}
