// Small replacement of OR-Objects for this project: one column of a linear program.
package drasys.or.mp;

public class Variable {

    private final int column;
    private double objectiveCoefficient;
    private double lowerBound;
    private double upperBound = Double.POSITIVE_INFINITY;

    Variable(int column) {
        this.column = column;
    }

    public int getColumn() {
        return column;
    }

    public double getObjectiveCoefficient() {
        return objectiveCoefficient;
    }

    public Variable setObjectiveCoefficient(double objectiveCoefficient) {
        this.objectiveCoefficient = objectiveCoefficient;
        return this;
    }

    public double getLowerBound() {
        return lowerBound;
    }

    public Variable setLowerBound(double lowerBound) {
        this.lowerBound = lowerBound;
        return this;
    }

    public double getUpperBound() {
        return upperBound;
    }

    public Variable setUpperBound(double upperBound) {
        this.upperBound = upperBound;
        return this;
    }
}
