/*
 * Contract that SingletonC implements so it can inject an Application instance.
 */
package in.obrilor.next.base;

public interface Application_GeneratedInjector {
  void injectApplication(Application application);
}
