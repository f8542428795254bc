package mapping.data;

import java.util.HashMap;

/** The job classes, with 1-based keys: key 1 is the first class. */
public class JobClassesTable extends HashMap<Integer, JobClass> {
}
