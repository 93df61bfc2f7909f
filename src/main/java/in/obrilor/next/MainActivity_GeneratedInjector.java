/*
 * Declares one method that receives a MainActivity instance to inject into.
 */
package in.obrilor.next;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
