/*
 * Builds one fixed instance from two arrays: job classes and servers, both keyed from 1 in their
 * tables. It asks LP_Solver for the optimal lambda and for the cells where a class gets nothing.
 * It then solves again with the variant that returns the whole delta matrix and prints it row by
 * row. servers() and jobClasses() build fresh tables on every call, and LP_SolverTest uses the
 * same methods, so changing the arrays changes that test's expected values.
 */
package mapping;

import java.util.Arrays;

import mapping.data.DeltaStar;
import mapping.data.JobClass;
import mapping.data.JobClassesTable;
import mapping.data.ProcessingRate;
import mapping.data.Server;
import mapping.data.ServersTable;

/** Maps 2 job classes onto 3 servers and prints the optimal lambda, the zero cells and every delta. */
public class Example {

    // Class l+1 arrives at ARRIVAL_RATES[l]; server k+1 has availability 1 and serves class l+1 at
    // RATES[k][l].
    static final double[] ARRIVAL_RATES = {2, 1};
    /**
     * Row k is server k+1 and column l is class l+1. For example, RATES[2][0] = 1 means server 3
     * serves class 1 at rate 1, and a 0 gives that pair a rate of 0.
     */
    static final double[][] RATES = {{4, 0}, {0, 2}, {1, 1}};

    static JobClassesTable jobClasses() {
        JobClassesTable jobClasses = new JobClassesTable();
        for (int l = 0; l < ARRIVAL_RATES.length; l++) {
            // The table key and the JobClass index are both l+1, so index 0 is never used.
            jobClasses.put(l + 1, new JobClass(l + 1, ARRIVAL_RATES[l]));
        }
        return jobClasses;
    }

    static ServersTable servers() {
        ServersTable servers = new ServersTable();
        for (int k = 0; k < RATES.length; k++) {
            // Every server gets availability 1.
            Server server = new Server(1);
            for (int l = 0; l < ARRIVAL_RATES.length; l++) {
                server.setProcessingRate(l + 1, new ProcessingRate(RATES[k][l]));
            }
            servers.put(k + 1, server);
        }
        return servers;
    }

    public static void main(String[] args) throws Exception {
        // Each solve gets its own freshly built tables.
        DeltaStar deltaStar = LP_Solver.solveWithAj(servers(), jobClasses());
        System.out.println("lambda* = " + deltaStar.getLambdaStart());
        for (int l = 0; l < ARRIVAL_RATES.length; l++) {
            for (int k = 0; k < RATES.length; k++) {
                // isZero takes 0-based indices, so 1 is added only when printing.
                if (deltaStar.isZero(l, k)) {
                    System.out.println("class " + (l + 1) + " gets no share of server " + (k + 1));
                }
            }
        }
        // full[0] is a double[][] with one row per class; full[1] holds lambda as a Double, as
        // LP_SolverTest reads it.
        Object[] full = LP_Solver.solveWithAjAndReturnFullDeltaStar(servers(), jobClasses());
        System.out.println("delta (a row a class, a column a server):");
        for (double[] row : (double[][]) full[0]) {
            System.out.println(Arrays.toString(row));
        }
    }
}
