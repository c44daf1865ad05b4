/*
 * Declares a public class in this package with no declared fields or methods.
 */
package pridetia.comercial;

public class consultaacompanhamento {
}
