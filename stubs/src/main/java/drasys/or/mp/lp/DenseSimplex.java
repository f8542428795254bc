// Small replacement of OR-Objects for this project: hands the solving to Apache Commons Math's
// SimplexSolver, with each variable's bounds as extra rows.
package drasys.or.mp.lp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.math3.optim.PointValuePair;
import org.apache.commons.math3.optim.linear.LinearConstraint;
import org.apache.commons.math3.optim.linear.LinearConstraintSet;
import org.apache.commons.math3.optim.linear.LinearObjectiveFunction;
import org.apache.commons.math3.optim.linear.NonNegativeConstraint;
import org.apache.commons.math3.optim.linear.Relationship;
import org.apache.commons.math3.optim.linear.SimplexSolver;
import org.apache.commons.math3.optim.nonlinear.scalar.GoalType;

import drasys.or.matrix.Vect;
import drasys.or.mp.Constraint;
import drasys.or.mp.ProblemI;
import drasys.or.mp.Variable;

public class DenseSimplex implements LinearProgrammingI {

    private final ProblemI problem;
    private Vect solution;

    public DenseSimplex(ProblemI problem) {
        this.problem = problem;
    }

    public double solve() {
        int columns = problem.getVariables().size();
        double[] objective = new double[columns];
        List<LinearConstraint> rows = new ArrayList<>();
        for (Variable variable : problem.getVariables()) {
            objective[variable.getColumn()] = variable.getObjectiveCoefficient();
            double[] unit = new double[columns];
            unit[variable.getColumn()] = 1;
            rows.add(new LinearConstraint(unit, Relationship.GEQ, variable.getLowerBound()));
            if (variable.getUpperBound() != Double.POSITIVE_INFINITY) {
                rows.add(new LinearConstraint(unit, Relationship.LEQ, variable.getUpperBound()));
            }
        }
        for (Constraint constraint : problem.getConstraints()) {
            double[] row = new double[columns];
            for (Map.Entry<Integer, Double> coefficient : constraint.getCoefficients().entrySet()) {
                row[coefficient.getKey()] = coefficient.getValue();
            }
            Relationship relationship = constraint.getType() == Constraint.LESS_OR_EQUAL ? Relationship.LEQ
                    : constraint.getType() == Constraint.GREATER_OR_EQUAL ? Relationship.GEQ : Relationship.EQ;
            rows.add(new LinearConstraint(row, relationship, constraint.getRightHandSide()));
        }
        GoalType goal = Boolean.parseBoolean(problem.getMetadata().getProperty("lp.isMaximize"))
                ? GoalType.MAXIMIZE : GoalType.MINIMIZE;
        PointValuePair optimum = new SimplexSolver().optimize(new LinearObjectiveFunction(objective, 0),
                new LinearConstraintSet(rows), goal, new NonNegativeConstraint(false));
        solution = new Vect(optimum.getPoint());
        return optimum.getValue();
    }

    public Vect getSolution() {
        return solution;
    }
}
