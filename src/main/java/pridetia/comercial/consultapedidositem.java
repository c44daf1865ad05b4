package pridetia.comercial;

public class consultapedidositem {
    public static Class<?> getObject() {
        throw new UnsupportedOperationException();
    }
}
