/*
 * Empty final class with no fields or methods; it holds no state.
 */
package in.obrilor.next.base;

public final class Application_ComponentTreeDeps {
}
