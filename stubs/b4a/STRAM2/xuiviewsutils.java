// Stands in for the library module xuiviewsutils, which no registry serves: main only runs its process globals.
package b4a.STRAM2;

public class xuiviewsutils {
    public static String _process_globals() throws Exception {
        return "";
    }
}
