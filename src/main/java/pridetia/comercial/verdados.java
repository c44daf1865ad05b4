/*
 * Declares an empty public class with no fields or methods.
 */
package pridetia.comercial;

public class verdados {
}
