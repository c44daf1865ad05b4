package pridetia.comercial;

public class digitacaopedido {
    public static Class<?> getObject() {
        throw new UnsupportedOperationException();
    }
}
