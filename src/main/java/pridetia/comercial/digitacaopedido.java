package pridetia.comercial;

public class digitacaopedido {
    public static Class<?> getObject() {
        return digitacaopedido.class;
    }
}
