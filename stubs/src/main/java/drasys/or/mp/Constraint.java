// Small replacement of OR-Objects for this project: one row of a linear program.
package drasys.or.mp;

import java.util.HashMap;
import java.util.Map;

public class Constraint {

    // The type of a row: 11 is <=, 12 is >=; the solver takes any other type as =.
    public static final byte LESS_OR_EQUAL = 11;
    public static final byte GREATER_OR_EQUAL = 12;

    private final Map<Integer, Double> coefficients = new HashMap<>();
    private byte type;
    private double rightHandSide;

    /** The coefficient of each variable, by its column; a missing column is 0. */
    public Map<Integer, Double> getCoefficients() {
        return coefficients;
    }

    public byte getType() {
        return type;
    }

    public Constraint setType(byte type) {
        this.type = type;
        return this;
    }

    public double getRightHandSide() {
        return rightHandSide;
    }

    public Constraint setRightHandSide(double rightHandSide) {
        this.rightHandSide = rightHandSide;
        return this;
    }
}
