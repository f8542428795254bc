// Small replacement of OR-Objects for this project: a solver of a linear program.
package drasys.or.mp.lp;

import drasys.or.matrix.Vect;

public interface LinearProgrammingI {

    /** Solves the problem and returns the optimal value of the objective. */
    double solve() throws Exception;

    /** The value of each variable at the optimum, in the order the variables were created. */
    Vect getSolution();
}
