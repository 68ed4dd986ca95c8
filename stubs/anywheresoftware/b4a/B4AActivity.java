// Stands in for the anywheresoftware.b4a runtime: the type of its activities. Nothing here calls
// through it.
package anywheresoftware.b4a;

public interface B4AActivity {
}
