// Stand-in for pridetia.comercial.httputils2service (B4A runtime/library).
package pridetia.comercial;

public class httputils2service {
}
