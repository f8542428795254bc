/*
 * Builds and solves a linear program that finds the largest common scaling factor lambda of the
 * job classes' arrival rates the servers can still serve, plus the fraction delta of each server
 * given to each class. Each class gets a constraint that the processing capacity assigned to it
 * covers lambda times its arrival rate. Each server gets a constraint that its assigned fractions
 * sum to at most its availability. Both public methods build the same model with DenseSimplex and
 * differ only in what they return: the positions of zero fractions in a DeltaStar, or the whole
 * fraction matrix with lambda.
 */
package mapping;

import drasys.or.matrix.Vect;
import drasys.or.mp.Problem;
import drasys.or.mp.SizableProblemI;
import drasys.or.mp.lp.DenseSimplex;
import drasys.or.mp.lp.LinearProgrammingI;

import mapping.data.DeltaStar;
import mapping.data.JobClass;
import mapping.data.JobClassesTable;
import mapping.data.ServersTable;

public class LP_Solver {

    /**
     * Variable names are built from these prefixes: the single objective variable is "lambda", and
     * each fraction is "delta" + class index + "_" + server index, e.g. "delta1_2".
     */
    static final String LAMBDA = "lambda";
    static final String DELTA = "delta";
    /**
     * Solver results whose absolute value is below this tolerance count as zero, absorbing
     * floating-point error from the simplex.
     */
    static final double epsylon = 0.000007;

    /**
     * Returns a DeltaStar that records every (class, server) pair whose optimal fraction is
     * numerically zero, together with the optimal lambda.
     */
    public static DeltaStar solveWithAj(ServersTable serversTable, JobClassesTable jobClassesTable) throws Exception {
        int classesNumber = 0;
        int serversNumber = 0;
        try {
            classesNumber = jobClassesTable.size();
            serversNumber = serversTable.size();
        } catch (NullPointerException e) {
            System.err.print("Error: Invalid input in method LP_Solver.solve()");
            e.printStackTrace();
            return null;
        }

        // Sized for one constraint per class plus one per server, and one lambda variable plus one
        // delta per class-server pair; 2 classes and 3 servers give 5 constraints and 7 variables.
        SizableProblemI prob = new Problem(classesNumber + serversNumber, 1 + classesNumber * serversNumber);
        prob.getMetadata().put("lp.isMaximize", "true");
        final byte LTE = 11;
        final byte GTE = 12;

        // Lambda is created before any delta, so it sits at solution index 0 and every delta index
        // is shifted by one.
        prob.newVariable(LAMBDA).setObjectiveCoefficient(1);

        int constraintIndex;

        /* ***********************************************************************************************************
		Creazione dei vincoli per la Shadow Price
		  *********************************************************************************************************** */
        for (constraintIndex = 0; constraintIndex < classesNumber; constraintIndex++) {
            // Both tables are read with 1-based keys, while the loop counters here are 0-based.
            JobClass currentJobClass = jobClassesTable.get(constraintIndex + 1);
            prob.newConstraint("c" + constraintIndex).setType(GTE).setRightHandSide(0);

            for (int j = 0; j < serversNumber; j++) {
                // Each fraction is bounded to the range 0 to 1.
                prob.newVariable(DELTA + constraintIndex + "_" + j).setLowerBound(0);
                prob.getVariable(DELTA + constraintIndex + "_" + j).setUpperBound(1);
                prob.setCoefficientAt("c" + constraintIndex, DELTA + constraintIndex + "_" + j, serversTable
                        .get(j + 1).getProcessingRate(currentJobClass.getIndex()).getAssumedRate());
            }
            // Moving lambda to the left side gives sum of rate times delta minus arrival rate
            // times lambda >= 0, i.e. assigned capacity covers the scaled arrival rate.
            prob.setCoefficientAt("c" + constraintIndex, LAMBDA, currentJobClass.getArrivalRate() * -1);
        }

        /* ***********************************************************************************************************
		Creazione dei vincoli per la Server load
		  *********************************************************************************************************** */
        for (; constraintIndex < classesNumber + serversNumber; constraintIndex++) {
            // Constraint c(classesNumber + k) belongs to server k; with 2 classes, c2 reads server
            // key 1 and c3 reads server key 2.
            prob.newConstraint("c" + constraintIndex).setType(LTE)
                    .setRightHandSide(serversTable.get(constraintIndex + 1 - classesNumber).getAvailability());
        }

        for (int k = 0; k < serversNumber; k++) {
            for (int l = 0; l < classesNumber; l++) {
                // Each fraction of server k enters its load constraint with coefficient 1, so the
                // fractions of all classes on that server add up to at most its availability.
                prob.setCoefficientAt("c" + (classesNumber + k), DELTA + l + "_" + k, 1);
            }
        }

        /* ***********************************************************************************************************
		Risolvo il problema
		  *********************************************************************************************************** */
        LinearProgrammingI lp = new DenseSimplex(prob);
        // The returned objective value is the maximal lambda, since the problem was marked as
        // maximizing.
        double lamda = lp.solve();
        Vect solution = lp.getSolution();

        /* ***********************************************************************************************************
		Costruisco la struttura dati da ritornare
		  *********************************************************************************************************** */
        DeltaStar deltaStar = new DeltaStar(serversNumber);
        for (int l = 0; l < classesNumber; l++) {
            for (int k = 0; k < serversNumber; k++) {
                // Deltas were created class by class, so class l and server k sit at l *
                // serversNumber + k + 1; with 3 servers, class 1 and server 2 read index 6.
                double e = solution.elementAt(l * serversNumber + k + 1);
                /* Prendiamo in considerazione l'errore eventuale */
                if (e < +epsylon && e > -epsylon) {
                    deltaStar.addZero(l, k);
                }
            }
        }
        deltaStar.setLambdaStart(lamda);

        return deltaStar;
    }

    /**
     * Same model as solveWithAj, but returns an array whose element 0 is the full class-by-server
     * fraction matrix and element 1 is lambda as a Double, or null if a table is null.
     */
    public static Object[] solveWithAjAndReturnFullDeltaStar(ServersTable serversTable,
            JobClassesTable jobClassesTable) throws Exception {
        int classesNumber = 0;
        int serversNumber = 0;
        try {
            classesNumber = jobClassesTable.size();
            serversNumber = serversTable.size();
        } catch (NullPointerException e) {
            System.err.print("Error: Invalid input in method LP_Solver.solve()");
            e.printStackTrace();
            return null;
        }

        SizableProblemI prob = new Problem(classesNumber + serversNumber, 1 + classesNumber * serversNumber);
        prob.getMetadata().put("lp.isMaximize", "true");
        final byte LTE = 11;
        final byte GTE = 12;

        prob.newVariable(LAMBDA).setObjectiveCoefficient(1);

        int constraintIndex;

        /* ***********************************************************************************************************
		Creazione dei vincoli per la Shadow Price
		  *********************************************************************************************************** */
        for (constraintIndex = 0; constraintIndex < classesNumber; constraintIndex++) {
            JobClass currentJobClass = jobClassesTable.get(constraintIndex + 1);
            prob.newConstraint("c" + constraintIndex).setType(GTE).setRightHandSide(0);

            for (int j = 0; j < serversNumber; j++) {
                prob.newVariable(DELTA + constraintIndex + "_" + j).setLowerBound(0);
                prob.getVariable(DELTA + constraintIndex + "_" + j).setUpperBound(1);
                prob.setCoefficientAt("c" + constraintIndex, DELTA + constraintIndex + "_" + j, serversTable
                        .get(j + 1).getProcessingRate(currentJobClass.getIndex()).getAssumedRate());
            }
            prob.setCoefficientAt("c" + constraintIndex, LAMBDA, currentJobClass.getArrivalRate() * -1);
        }

        /* ***********************************************************************************************************
		Creazione dei vincoli per la Server load
		  *********************************************************************************************************** */
        for (; constraintIndex < classesNumber + serversNumber; constraintIndex++) {
            prob.newConstraint("c" + constraintIndex).setType(LTE)
                    .setRightHandSide(serversTable.get(constraintIndex + 1 - classesNumber).getAvailability());
        }

        for (int k = 0; k < serversNumber; k++) {
            for (int l = 0; l < classesNumber; l++) {
                prob.setCoefficientAt("c" + (classesNumber + k), DELTA + l + "_" + k, 1);
            }
        }

        /* ***********************************************************************************************************
		Risolvo il problema
		  *********************************************************************************************************** */
        LinearProgrammingI lp = new DenseSimplex(prob);
        double lamda = lp.solve();
        Vect solution = lp.getSolution();

        /**************************************************/
        /* Costruisco la struttura dati da ritornare */
        /**************************************************/
        double[][] fullDeltaStar = new double[classesNumber][serversNumber];
        for (int l = 0; l < classesNumber; l++) {
            for (int k = 0; k < serversNumber; k++) {
                // Raw solver values are copied without the epsylon rounding, so tiny nonzero noise
                // can appear where solveWithAj would report a zero.
                fullDeltaStar[l][k] = solution.elementAt(l * serversNumber + k + 1);
            }
        }

        /******************************************************************/
        /* Costruisco l'oggetto da ritornare come Object Array */
        /******************************************************************/
        Object[] objects = new Object[2];
        objects[0] = fullDeltaStar;
        objects[1] = new Double(lamda);

        return objects;
    }
}
