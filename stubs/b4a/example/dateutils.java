// Stands in for the library module dateutils, which no registry serves: main only runs its process globals.
package b4a.example;

public class dateutils {
    public static String _process_globals() throws Exception {
        return "";
    }
}
