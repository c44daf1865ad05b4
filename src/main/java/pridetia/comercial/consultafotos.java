package pridetia.comercial;

/**
 * Declares a public class in this package with no declared fields or methods.
 */
public class consultafotos {
}
