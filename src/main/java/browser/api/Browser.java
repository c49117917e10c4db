/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package browser.api;

public interface Browser {
}
