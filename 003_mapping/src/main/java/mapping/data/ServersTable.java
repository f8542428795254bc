package mapping.data;

import java.util.HashMap;

/** The servers, with 1-based keys: key 1 is the first server. */
public class ServersTable extends HashMap<Integer, Server> {
}
