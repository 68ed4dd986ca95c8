// Stands in for the library module httputils2service, which no registry serves: main only runs its process globals.
package b4a.STRAM2;

public class httputils2service {
    /**
     * Sets nothing, unlike the module, which initializes its globals.
     */
    public static String _process_globals() throws Exception {
        return "";
    }
}
