// Stand-in for pridetia.comercial.xuiviewsutils (B4A runtime/library).
package pridetia.comercial;

public class xuiviewsutils {
}
