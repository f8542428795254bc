// Small replacement of OR-Objects for this project: a linear program that is built up by name.
package drasys.or.mp;

public interface SizableProblemI extends ProblemI {

    Variable newVariable(String name);

    Variable getVariable(String name);

    Constraint newConstraint(String name);

    void setCoefficientAt(String constraint, String variable, double value);
}
