// Stand-in for pridetia.comercial.b4xcollections (B4A runtime/library).
package pridetia.comercial;

public class b4xcollections {
}
