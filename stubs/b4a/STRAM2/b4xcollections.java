// Stands in for the library module b4xcollections, which no registry serves: main only runs its process globals.
package b4a.STRAM2;

public class b4xcollections {
    public static String _process_globals() throws Exception {
        return "";
    }
}
